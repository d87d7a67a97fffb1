/*
 * Uses the callback's activity field as both the Context and the launcher. The pay screen is not
 * finished, so it stays beneath LoginActivity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * Positive button of the re-login dialog. It opens LoginActivity over the pay screen.
 */
class PayAddressLoginListener implements View.OnClickListener {
    final PayAddressCallback addressCallback;

    PayAddressLoginListener(PayAddressCallback addressCallback) {
        this.addressCallback = addressCallback;
    }

    @Override
    public void onClick(View v) {
        addressCallback.activity.startActivity(new Intent(addressCallback.activity, LoginActivity.class));
    }
}
