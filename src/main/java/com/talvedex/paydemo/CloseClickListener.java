/*
 * Click handler for the back button that closes the payment submission screen by finishing it.
 */
package com.talvedex.paydemo;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PayWeiXinActivity activity;

    CloseClickListener(PayWeiXinActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
