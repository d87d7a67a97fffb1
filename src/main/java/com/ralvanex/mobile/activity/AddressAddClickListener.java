/*
 * On click, opens an AreaPickerDialog for the address-add screen that cannot be dismissed by back
 * or by an outside touch, and routes the picked area to an AddressPickedListener.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

import com.ralvanex.mobile.lib.AreaPickerDialog;

class AddressAddClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        new AreaPickerDialog(activity).build().setCancelable(false)
                .setCanceledOnTouchOutside(false).setOnFinishListener(new AddressPickedListener(this));
    }

    final AddressAddActivity activity;

    AddressAddClickListener(AddressAddActivity activity) {
        this.activity = activity;
    }
}
