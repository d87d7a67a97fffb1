/*
 * Negative-button listener for PasswordCheckCallback's re-login dialog; its click handler has an
 * empty body.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PasswordCheckCancelListener implements View.OnClickListener {

    final PasswordCheckCallback handler;

    PasswordCheckCancelListener(PasswordCheckCallback handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

    }
}
