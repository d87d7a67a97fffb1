/*
 * Flips predepositCheckBox on each click. Its state is read at submit time to decide whether a
 * password is needed, and it is sent as pd_pay on the password path.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class TogglePdPayClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (activity.predepositCheckBox.isChecked()) {
            activity.predepositCheckBox.setChecked(false);
        } else {
            activity.predepositCheckBox.setChecked(true);
        }
    }

    final PayForSpecialActivity activity;

    TogglePdPayClickListener(PayForSpecialActivity activity) {
        this.activity = activity;
    }
}
