/*
 * Cancel button of PaySubmitCallback's re-login dialog; its onClick performs no action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PaySubmitCancelClickListener implements View.OnClickListener {
    final PaySubmitCallback submitCallback;

    PaySubmitCancelClickListener(PaySubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(View v) {
    }
}
