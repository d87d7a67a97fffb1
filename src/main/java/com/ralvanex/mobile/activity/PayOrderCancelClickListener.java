package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Cancel button of the re-login dialog. Its click does nothing.
 */
class PayOrderCancelClickListener implements View.OnClickListener {
    final PayOrderCallback outer;

    PayOrderCancelClickListener(PayOrderCallback theOuter) {
        outer = theOuter;
    }

    @Override
    public void onClick(View v) {
    }
}
