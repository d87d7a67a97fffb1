package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class LoginClickListener2 implements View.OnClickListener {

    final AddressListCallback host;

    LoginClickListener2(AddressListCallback host) {
	this.host = host;
    }

    @Override
    public void onClick(View v) {
	host.owner.startActivity(new Intent(host.owner, LoginActivity.class));
    }

}
