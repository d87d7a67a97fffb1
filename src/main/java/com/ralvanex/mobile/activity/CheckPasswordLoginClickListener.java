/*
 * Positive-button handler for CheckPasswordCallback's re-login dialog: opens LoginActivity,
 * reaching the activity through the callback, its password listener and that listener's owner.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class CheckPasswordLoginClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        owner.owner.owner.activity.startActivity(new Intent(
                owner.owner.owner.activity, LoginActivity.class));
    }

    final CheckPasswordCallback owner;

    CheckPasswordLoginClickListener(CheckPasswordCallback owner) {
        this.owner = owner;
    }
}
