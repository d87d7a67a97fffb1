/*
 * Positive-button handler for PayForSpecialCallback's re-login dialog: opens LoginActivity from
 * the payment screen without finishing that screen.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class PayForSpecialLoginClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent(owner.activity, LoginActivity.class));
    }

    final PayForSpecialCallback owner;

    PayForSpecialLoginClickListener(PayForSpecialCallback owner) {
        this.owner = owner;
    }
}
