package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Has the same effect as SelectPayModeOneListener: payType becomes 1, type0CheckBox is checked and
 * type1CheckBox is unchecked.
 */
class SelectPayModeOneCheckBoxListener implements View.OnClickListener {
    final PayActivity activity;

    SelectPayModeOneCheckBoxListener(PayActivity payActivity) {
        activity = payActivity;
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
