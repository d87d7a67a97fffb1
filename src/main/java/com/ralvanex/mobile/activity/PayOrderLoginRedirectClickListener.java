/*
 * Login button of PayOrderCallback's re-login dialog; it reaches PayActivity through
 * orderCallback.confirmClick and starts LoginActivity from it.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class PayOrderLoginRedirectClickListener implements View.OnClickListener {
    final PayOrderCallback orderCallback;

    PayOrderLoginRedirectClickListener(PayOrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    @Override
    public void onClick(View v) {
        orderCallback.confirmClick.activity.startActivity(new Intent(orderCallback.confirmClick.activity, LoginActivity.class));
    }
}
