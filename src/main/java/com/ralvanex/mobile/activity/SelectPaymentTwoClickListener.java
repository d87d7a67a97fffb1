/*
 * Selects payment type 2, guarded on type1CheckBox being unchecked. It keeps the two boxes
 * mutually exclusive and sets the payType that PayForSpecialCallback reads.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class SelectPaymentTwoClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (!activity.type1CheckBox.isChecked()) {
            activity.type1CheckBox.setChecked(true);
            activity.type0CheckBox.setChecked(false);
            activity.payType = 2;
        }
    }

    final PayForSpecialActivity activity;

    SelectPaymentTwoClickListener(PayForSpecialActivity activity) {
        this.activity = activity;
    }
}
