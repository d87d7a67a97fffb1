/*
 * Flips balanceCheckBox on every click. SubmitOrderClickListener reads the box to decide whether a
 * pay password is needed, and PasswordCheckCallback sends its state as rcb_pay.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class RcbToggleListener implements View.OnClickListener {

    final PayForPublicChipsActivity activity;

    RcbToggleListener(PayForPublicChipsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.balanceCheckBox.isChecked()) {

            activity.balanceCheckBox.setChecked(false);

        } else {

            activity.balanceCheckBox.setChecked(true);
        }
    }
}
