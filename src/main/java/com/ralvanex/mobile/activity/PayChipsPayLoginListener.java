/*
 * Click handler that starts LoginActivity from the PayChipsPayCallback's activity, which serves as
 * both the Context and the launcher and is not finished.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class PayChipsPayLoginListener implements View.OnClickListener {

    final PayChipsPayCallback handler;

    PayChipsPayLoginListener(PayChipsPayCallback handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

        handler.activity.startActivity(new Intent(handler.activity, LoginActivity.class));
    }
}
