/*
 * Click handler for the pay button that starts the server-side unified order request.
 */
package com.talvedex.paydemo;

import android.view.View;

class PayClickListener implements View.OnClickListener {
    final PayWeiXinActivity activity;

    PayClickListener(PayWeiXinActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.requestUnifiedOrder();
    }
}
