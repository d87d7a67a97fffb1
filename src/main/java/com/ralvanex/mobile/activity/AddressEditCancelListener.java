/*
 * Negative-button listener for AddressEditCallback's re-login dialog; its click handler has an
 * empty body.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class AddressEditCancelListener implements View.OnClickListener {

    final AddressEditCallback handler;

    AddressEditCancelListener(AddressEditCallback handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

    }
}
