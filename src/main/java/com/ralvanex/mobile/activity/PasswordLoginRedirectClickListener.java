package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * Re-login button after a password check. PayActivity is three outer links away.
 */
class PasswordLoginRedirectClickListener implements View.OnClickListener {
    final PayPasswordCheckCallback outer;

    PasswordLoginRedirectClickListener(PayPasswordCheckCallback theOuter) {
        outer = theOuter;
    }

    @Override
    public void onClick(View v) {
        outer.outer.outer.activity.startActivity(new Intent(outer.outer.outer.activity, LoginActivity.class));
    }
}
