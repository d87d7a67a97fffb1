/*
 * Keeps the PayAddressCallback it was built with. The empty click leaves the pay screen open with
 * nothing changed.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Cancel button of the re-login dialog. Its click does nothing.
 */
class PayAddressCancelListener implements View.OnClickListener {
    final PayAddressCallback addressCallback;

    PayAddressCancelListener(PayAddressCallback addressCallback) {
        this.addressCallback = addressCallback;
    }

    @Override
    public void onClick(View v) {
    }
}
