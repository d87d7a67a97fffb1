/*
 * Login button of ReceiveConfirmCallback's re-login dialog. It walks
 * callback.confirmListener.receiveClick.activity to reach OrderDetailActivity and opens
 * LoginActivity above it, leaving the order screen in the back stack.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class ReceiveReLoginListener implements android.view.View.OnClickListener {
    final ReceiveConfirmCallback  callback;

    ReceiveReLoginListener(ReceiveConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.confirmListener.receiveClick.activity.startActivity(new Intent(callback.confirmListener.receiveClick.activity, LoginActivity.class));
    }
}
