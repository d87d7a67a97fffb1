/*
 * Positive-button handler for SubmitOrderCallback's re-login dialog: opens LoginActivity on top of
 * the payment activity, reached through the callback and its click listener.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class SubmitOrderLoginClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        owner.owner.activity.startActivity(new Intent(
                owner.owner.activity, LoginActivity.class));
    }

    final SubmitOrderCallback owner;

    SubmitOrderLoginClickListener(SubmitOrderCallback owner) {
        this.owner = owner;
    }
}
