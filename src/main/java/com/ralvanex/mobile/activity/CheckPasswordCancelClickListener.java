/*
 * Negative-button handler for CheckPasswordCallback's re-login dialog; onClick takes no action of
 * its own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class CheckPasswordCancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // do nothing
    }

    final CheckPasswordCallback owner;

    CheckPasswordCancelClickListener(CheckPasswordCallback owner) {
        this.owner = owner;
    }
}
