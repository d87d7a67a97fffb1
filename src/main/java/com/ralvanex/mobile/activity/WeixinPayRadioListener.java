/*
 * Selects payment type 2 when its view is clicked, checking type1CheckBox and clearing
 * type0CheckBox so the two boxes behave as one radio group.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class WeixinPayRadioListener implements View.OnClickListener {

    final PayForPublicChipsActivity activity;

    WeixinPayRadioListener(PayForPublicChipsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The guard uses the checkbox state, so a click while type1CheckBox is already checked
        // changes nothing.
        if (!activity.type1CheckBox.isChecked()) {

            activity.type1CheckBox.setChecked(true);
            activity.type0CheckBox.setChecked(false);
            activity.payType = 2;
        }
    }
}
