/*
 * Cancel button of ReceiveConfirmCallback's re-login dialog; onClick is empty, so the order screen
 * stays as it is.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ReceiveCancelDialogListener implements android.view.View.OnClickListener {
    final ReceiveConfirmCallback  callback;

    ReceiveCancelDialogListener(ReceiveConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
    }
}
