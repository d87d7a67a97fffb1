/*
 * Click handler whose onClick takes no action; it only keeps a reference to the AddAddressCallback
 * that created it.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class AddAddressNoopClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // do nothing
    }

    final AddAddressCallback owner;

    AddAddressNoopClickListener(AddAddressCallback owner) {
        this.owner = owner;
    }
}
