/*
 * Cancel button of PayCallback's re-login dialog; its empty handler leaves the user on the current
 * screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PayCancelListener implements android.view.View.OnClickListener {
    final PayCallback  payCallback;

    PayCancelListener(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public void onClick(View v) {
    }
}
