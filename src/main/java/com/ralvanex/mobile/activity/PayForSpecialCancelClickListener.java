/*
 * Negative-button handler for PayForSpecialCallback's re-login dialog; onClick takes no action of
 * its own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PayForSpecialCancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // do nothing
    }

    final PayForSpecialCallback owner;

    PayForSpecialCancelClickListener(PayForSpecialCallback owner) {
        this.owner = owner;
    }
}
