/*
 * Selects pay mode 2 by checking type1CheckBox, unchecking type0CheckBox and setting payType to 2.
 * It is skipped when payType is already 2.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class SelectPayModeTwoListener implements View.OnClickListener {
    final PayActivity activity;

    SelectPayModeTwoListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.payType != 2) {
            activity.type1CheckBox.setChecked(true);
            activity.type0CheckBox.setChecked(false);
            activity.payType = 2;
        }
    }
}
