/*
 * Selects payment type 1. Unlike the Reselect listener it guards on type0CheckBox's state rather
 * than on payType, so an unchecked box always resets both boxes and payType.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class SelectPaymentOneClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (!activity.type0CheckBox.isChecked()) {
            activity.type0CheckBox.setChecked(true);
            activity.type1CheckBox.setChecked(false);
            activity.payType = 1;
        }
    }

    final PayForSpecialActivity activity;

    SelectPaymentOneClickListener(PayForSpecialActivity activity) {
        this.activity = activity;
    }
}
