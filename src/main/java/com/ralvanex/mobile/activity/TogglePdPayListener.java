/*
 * Flips predepositCheckBox on each click. ConfirmOrderClickListener reads it to decide whether a
 * pay password is needed, and PayPasswordCheckCallback sends it as pd_pay.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class TogglePdPayListener implements View.OnClickListener {
    final PayActivity activity;

    TogglePdPayListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.predepositCheckBox.isChecked()) {
            activity.predepositCheckBox.setChecked(false);
        } else {
            activity.predepositCheckBox.setChecked(true);
        }
    }
}
