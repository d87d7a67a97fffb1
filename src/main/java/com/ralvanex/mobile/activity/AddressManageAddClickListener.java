/*
 * Click handler that opens the address-adding screen from the address management screen and waits
 * for a result.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class AddressManageAddClickListener implements View.OnClickListener {

    final AddressManageActivity activity;

    AddressManageAddClickListener(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //添加地址
        Intent intent = new Intent(activity, AddressAddActivity.class);
        // Request code 1 marks this launch when the result returns to the activity.
        activity.startActivityForResult(intent, 1);
    }

}
