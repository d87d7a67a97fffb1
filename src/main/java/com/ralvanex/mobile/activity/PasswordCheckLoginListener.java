/*
 * Positive-button listener for PasswordCheckCallback's re-login dialog; a click starts
 * LoginActivity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class PasswordCheckLoginListener implements View.OnClickListener {

    final PasswordCheckCallback handler;

    PasswordCheckLoginListener(PasswordCheckCallback handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

        // The activity is three hops away: PasswordCheckCallback, SubmitOrderPasswordListener,
        // then SubmitOrderClickListener.
        handler.handler.handler.activity.startActivity(new Intent(handler.handler.handler.activity, LoginActivity.class));
    }
}
