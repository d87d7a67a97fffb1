/*
 * Click handler that closes the payment result screen by finishing its activity.
 */
package com.ralvanex.mobile.wxapi;

import android.view.View;

class PayOkCloseListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    PayOkCloseListener(WXPayEntryActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
