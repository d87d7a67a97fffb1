/*
 * Flips balanceCheckBox on each click. When it is checked, SubmitPayOrderClickListener asks for a
 * password and CheckPasswordCallback sends rcb_pay "1".
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ToggleRcbPayClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (activity.balanceCheckBox.isChecked()) {
            activity.balanceCheckBox.setChecked(false);
        } else {
            activity.balanceCheckBox.setChecked(true);
        }
    }

    final PayForSpecialActivity activity;

    ToggleRcbPayClickListener(PayForSpecialActivity activity) {
        this.activity = activity;
    }
}
