package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * Positive button of the re-login dialog. It opens LoginActivity over the pay screen.
 */
class LoginRedirectClickListener implements View.OnClickListener {
    final PayAddressCallback outer;

    LoginRedirectClickListener(PayAddressCallback theOuter) {
        outer = theOuter;
    }

    @Override
    public void onClick(View v) {
        outer.activity.startActivity(new Intent(outer.activity, LoginActivity.class));
    }
}
