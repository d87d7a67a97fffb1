/*
 * Positive-button listener for PaySnCallback's re-login dialog; a click starts LoginActivity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class OrderSubmitLoginListener implements View.OnClickListener {

    final PaySnCallback handler;

    OrderSubmitLoginListener(PaySnCallback handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

        // The activity is reached through four hops: PaySnCallback, PasswordCheckCallback,
        // SubmitOrderPasswordListener, then SubmitOrderClickListener.
        handler.handler.handler.handler.activity.startActivity(new Intent(handler.handler.handler.handler.activity, LoginActivity.class));
    }
}
