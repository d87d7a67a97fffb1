/*
 * Flips balanceCheckBox on each click. Its state decides whether ConfirmOrderClickListener asks
 * for a pay password, and it is sent as rcb_pay.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ToggleRcbPayListener implements View.OnClickListener {
    final PayActivity activity;

    ToggleRcbPayListener(PayActivity payActivity) {
        activity = payActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.balanceCheckBox.isChecked()) {
            activity.balanceCheckBox.setChecked(false);
        } else {
            activity.balanceCheckBox.setChecked(true);
        }
    }
}
