package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * Re-login button after the direct order submission. It opens LoginActivity over the pay screen.
 */
class PayOrderLoginRedirectClickListener implements View.OnClickListener {
    final PayOrderCallback outer;

    PayOrderLoginRedirectClickListener(PayOrderCallback theOuter) {
        outer = theOuter;
    }

    @Override
    public void onClick(View v) {
        outer.outer.activity.startActivity(new Intent(outer.outer.activity, LoginActivity.class));
    }
}
