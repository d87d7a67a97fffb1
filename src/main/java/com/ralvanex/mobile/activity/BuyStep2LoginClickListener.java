/*
 * Positive-button handler for BuyStep2Callback's re-login dialog: opens LoginActivity, reaching
 * the activity through four owner hops starting from the callback.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class BuyStep2LoginClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        owner.owner.owner.owner.activity.startActivity(new Intent(
                owner.owner.owner.owner.activity, LoginActivity.class));
    }

    final BuyStep2Callback owner;

    BuyStep2LoginClickListener(BuyStep2Callback owner) {
        this.owner = owner;
    }
}
