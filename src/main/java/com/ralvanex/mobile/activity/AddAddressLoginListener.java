/*
 * Opens LoginActivity, taking the starting activity from the callback's save listener; both links
 * must be set before a click.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class AddAddressLoginListener implements View.OnClickListener {

    final AddAddressCallback handler;

    AddAddressLoginListener(AddAddressCallback handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

        handler.saveListener.activity.startActivity(new Intent(handler.saveListener.activity, LoginActivity.class));
    }
}
