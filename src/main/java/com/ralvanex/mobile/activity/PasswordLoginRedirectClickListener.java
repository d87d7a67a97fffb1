/*
 * Starts LoginActivity when the user presses the login button of the dialog that
 * PayPasswordCheckCallback shows for a login flag of "0". PayActivity serves both as the activity
 * that starts it and as the Intent's context.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * Re-login button after a password check. PayActivity is three checkCallback links away.
 */
class PasswordLoginRedirectClickListener implements View.OnClickListener {
    final PayPasswordCheckCallback checkCallback;

    PasswordLoginRedirectClickListener(PayPasswordCheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onClick(View v) {
        checkCallback.confirmListener.confirmClick.activity.startActivity(new Intent(checkCallback.confirmListener.confirmClick.activity, LoginActivity.class));
    }
}
