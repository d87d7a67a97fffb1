/*
 * Makes the same choice as WeixinPayRadioListener but guards on payType instead of the checkbox:
 * unless payType is already 2, it checks type1CheckBox, clears type0CheckBox and sets payType to
 * 2.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class WeixinPayRowClickListener implements View.OnClickListener {

    final PayForPublicChipsActivity activity;

    WeixinPayRowClickListener(PayForPublicChipsActivity activity) {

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
