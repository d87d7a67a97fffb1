/*
 * Switches to payment type 2 by checking type1CheckBox and unchecking type0CheckBox; it is skipped
 * when payType is already 2, so a repeat click changes nothing.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ReselectPaymentTwoClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (activity.payType != 2) {
            activity.type1CheckBox.setChecked(true);
            activity.type0CheckBox.setChecked(false);
            activity.payType = 2;
        }
    }

    final PayForSpecialActivity activity;

    ReselectPaymentTwoClickListener(PayForSpecialActivity activity) {
        this.activity = activity;
    }
}
