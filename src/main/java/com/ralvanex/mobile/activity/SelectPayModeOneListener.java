/*
 * Selects pay mode 1 by checking type0CheckBox, unchecking type1CheckBox and setting payType to 1.
 * It does nothing when mode 1 is already chosen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class SelectPayModeOneListener implements View.OnClickListener {
    final PayActivity activity;

    SelectPayModeOneListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.payType != 1) {
            activity.type0CheckBox.setChecked(true);
            activity.type1CheckBox.setChecked(false);
            activity.payType = 1;
        }
    }
}
