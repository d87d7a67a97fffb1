/*
 * Click handler built with an OrderConfirmCallback that opens LoginActivity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class OrderConfirmLoginListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Reaches the activity through the owner's handler and opens login without finishing the
        // current screen.
        owner.handler.activity.startActivity(new Intent(owner.handler.activity, LoginActivity.class));
    }

    /**
     * The callback whose handler field leads to the activity that is used as both the Context and
     * the launcher.
     */
    final OrderConfirmCallback owner;

    OrderConfirmLoginListener(OrderConfirmCallback owner) {
        this.owner = owner;
    }
}
