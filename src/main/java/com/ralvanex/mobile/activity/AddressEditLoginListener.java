/*
 * Positive-button listener for AddressEditCallback's re-login dialog: a click starts LoginActivity
 * from the callback's activity without finishing it.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class AddressEditLoginListener implements View.OnClickListener {

    final AddressEditCallback handler;

    AddressEditLoginListener(AddressEditCallback handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

        handler.activity.startActivity(new Intent(handler.activity, LoginActivity.class));
    }
}
