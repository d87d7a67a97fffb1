/*
 * Click handler for the dialog's login button. It opens the login activity from the activity held
 * by the prepay callback.
 */
package com.talvedex.paydemo;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final PrepayCallback owner;

    LoginClickListener(PrepayCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent(owner.activity, LoginActivity.class));
    }
}
