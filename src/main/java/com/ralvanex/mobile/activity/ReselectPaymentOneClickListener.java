/*
 * Switches PayForSpecialActivity to payment type 1 by checking type0CheckBox and unchecking
 * type1CheckBox; the payType guard makes a repeat click do nothing.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ReselectPaymentOneClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (activity.payType != 1) {
            activity.type0CheckBox.setChecked(true);
            activity.type1CheckBox.setChecked(false);
            activity.payType = 1;
        }
    }

    final PayForSpecialActivity activity;

    ReselectPaymentOneClickListener(PayForSpecialActivity activity) {
        this.activity = activity;
    }
}
