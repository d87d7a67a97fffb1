/*
 * Makes the same choice as OnlinePayRadioListener but guards on payType instead of the checkbox:
 * unless payType is already 1, it checks type0CheckBox, clears type1CheckBox and sets payType to
 * 1.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class OnlinePayRowClickListener implements View.OnClickListener {

    final PayForPublicChipsActivity activity;

    OnlinePayRowClickListener(PayForPublicChipsActivity activity) {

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
