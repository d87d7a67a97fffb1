package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class OuterLoginRedirectListener implements View.OnClickListener {

    final AddAddressCallback handler;

    OuterLoginRedirectListener(AddAddressCallback handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

        handler.outer.activity.startActivity(new Intent(handler.outer.activity, LoginActivity.class));
    }
}
