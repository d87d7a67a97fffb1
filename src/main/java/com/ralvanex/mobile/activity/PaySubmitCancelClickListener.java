package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Cancel button of the re-login dialog. Its click does nothing.
 */
class PaySubmitCancelClickListener implements View.OnClickListener {
    final PaySubmitCallback outer;

    PaySubmitCancelClickListener(PaySubmitCallback theOuter) {
        outer = theOuter;
    }

    @Override
    public void onClick(View v) {
    }
}
