package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Has the same effect as SelectPayModeTwoListener: payType becomes 2, type1CheckBox is checked and
 * type0CheckBox is unchecked.
 */
class SelectPayModeTwoCheckBoxListener implements View.OnClickListener {
    final PayActivity activity;

    SelectPayModeTwoCheckBoxListener(PayActivity payActivity) {
        activity = payActivity;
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
