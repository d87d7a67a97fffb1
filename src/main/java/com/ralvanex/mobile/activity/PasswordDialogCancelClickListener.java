/*
 * Cancel button of the re-login dialog shown by PayPasswordCheckCallback; its onClick performs no
 * action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PasswordDialogCancelClickListener implements View.OnClickListener {
    final PayPasswordCheckCallback checkCallback;

    PasswordDialogCancelClickListener(PayPasswordCheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onClick(View v) {
    }
}
