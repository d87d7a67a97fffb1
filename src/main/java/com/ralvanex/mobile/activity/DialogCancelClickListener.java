package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Cancel button of the re-login dialog. Its click does nothing.
 */
class DialogCancelClickListener implements View.OnClickListener {
    final PayAddressCallback outer;

    DialogCancelClickListener(PayAddressCallback theOuter) {
        outer = theOuter;
    }

    @Override
    public void onClick(View v) {
    }
}
