/*
 * Flips predepositCheckBox on every click. SubmitOrderClickListener reads the box to decide
 * whether a pay password is needed, and PasswordCheckCallback sends its state as pd_pay.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PdToggleListener implements View.OnClickListener {

    final PayForPublicChipsActivity activity;

    PdToggleListener(PayForPublicChipsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.predepositCheckBox.isChecked()) {

            activity.predepositCheckBox.setChecked(false);

        } else {

            activity.predepositCheckBox.setChecked(true);
        }
    }
}
