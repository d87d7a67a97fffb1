/*
 * Cancel button of PayOrderCallback's re-login dialog; its onClick performs no action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PayOrderCancelClickListener implements View.OnClickListener {
    final PayOrderCallback orderCallback;

    PayOrderCancelClickListener(PayOrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    @Override
    public void onClick(View v) {
    }
}
