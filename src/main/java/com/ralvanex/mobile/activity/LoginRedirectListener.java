package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class LoginRedirectListener implements View.OnClickListener {

    final PayChipsPayCallback handler;

    LoginRedirectListener(PayChipsPayCallback handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

        handler.activity.startActivity(new Intent(handler.activity, LoginActivity.class));
    }
}
