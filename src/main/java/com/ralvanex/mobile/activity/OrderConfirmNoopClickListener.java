/*
 * Click handler whose onClick takes no action; it only keeps the OrderConfirmCallback that created
 * it.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class OrderConfirmNoopClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // do nothing
    }

    final OrderConfirmCallback owner;

    OrderConfirmNoopClickListener(OrderConfirmCallback owner) {
        this.owner = owner;
    }
}
