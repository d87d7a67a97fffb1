/*
 * Negative-button handler for SubmitOrderCallback's re-login dialog; onClick takes no action of
 * its own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class SubmitOrderCancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // do nothing
    }

    final SubmitOrderCallback owner;

    SubmitOrderCancelClickListener(SubmitOrderCallback owner) {
        this.owner = owner;
    }
}
