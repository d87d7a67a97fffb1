/*
 * Opens LoginActivity from the callback's owner, which serves as the Context and must be set
 * before a click.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class AddressListLoginListener implements View.OnClickListener {

    final AddressListCallback host;

    AddressListLoginListener(AddressListCallback host) {
	this.host = host;
    }

    @Override
    public void onClick(View v) {
	host.owner.startActivity(new Intent(host.owner, LoginActivity.class));
    }

}
