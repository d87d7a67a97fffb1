package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * Re-login button after submitting the order. PayActivity is four outer links away.
 */
class PaySubmitLoginRedirectClickListener implements View.OnClickListener {
    final PaySubmitCallback outer;

    PaySubmitLoginRedirectClickListener(PaySubmitCallback theOuter) {
        outer = theOuter;
    }

    @Override
    public void onClick(View v) {
        outer.outer.outer.outer.activity.startActivity(new Intent(outer.outer.outer.outer.activity, LoginActivity.class));
    }
}
