/*
 * Holds the AddressListCallback passed in, though onClick neither reads it nor does any work.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Click handler built with an AddressListCallback; clicking changes no state.
 */
class AddressListCancelListener implements View.OnClickListener {
    final AddressListCallback callback;

    AddressListCancelListener(AddressListCallback addressListCallback) {
        this.callback = addressListCallback;
    }

    @Override
    public void onClick(View view) {
    }
}
