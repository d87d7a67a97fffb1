/*
 * Negative-button handler for BuyStep2Callback's re-login dialog; onClick takes no action of its
 * own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class BuyStep2CancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // do nothing
    }

    final BuyStep2Callback owner;

    BuyStep2CancelClickListener(BuyStep2Callback owner) {
        this.owner = owner;
    }
}
