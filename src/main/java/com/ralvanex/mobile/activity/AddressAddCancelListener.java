/*
 * Cancel button handler for AddressAddActivity that reports RESULT_CANCELED to the caller and
 * closes the screen.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.view.View;

class AddressAddCancelListener implements android.view.View.OnClickListener {
    final AddressAddActivity  activity;

    AddressAddCancelListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result is set before finish() so that the caller receives it.
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }
}
