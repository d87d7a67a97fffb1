package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Cancel button of the re-login dialog. Its click does nothing.
 */
class PasswordDialogCancelClickListener implements View.OnClickListener {
    final PayPasswordCheckCallback outer;

    PasswordDialogCancelClickListener(PayPasswordCheckCallback theOuter) {
        outer = theOuter;
    }

    @Override
    public void onClick(View v) {
    }
}
