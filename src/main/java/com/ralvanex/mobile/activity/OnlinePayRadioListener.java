/*
 * Selects payment type 1 when its view is clicked, checking type0CheckBox and clearing
 * type1CheckBox so the two boxes behave as one radio group.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class OnlinePayRadioListener implements View.OnClickListener {

    final PayForPublicChipsActivity activity;

    OnlinePayRadioListener(PayForPublicChipsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The guard uses the checkbox state, so a click while type0CheckBox is already checked
        // changes nothing.
        if (!activity.type0CheckBox.isChecked()) {

            activity.type0CheckBox.setChecked(true);
            activity.type1CheckBox.setChecked(false);
            activity.payType = 1;
        }
    }
}
