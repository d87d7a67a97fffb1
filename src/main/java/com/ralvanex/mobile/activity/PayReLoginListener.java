/*
 * Login button of PayCallback's re-login dialog, which opens LoginActivity on top of
 * MyPublicChipsActivity without finishing it.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class PayReLoginListener implements android.view.View.OnClickListener {
    final PayCallback  payCallback;

    PayReLoginListener(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public void onClick(View v) {
        payCallback.activity.startActivity(new Intent(payCallback.activity, LoginActivity.class));
    }
}
