/*
 * Closes the payment-result screen on click by finishing PayOKActivity, with no navigation
 * elsewhere.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PayOkCloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final PayOKActivity activity;

    PayOkCloseClickListener(PayOKActivity activity) {
        this.activity = activity;
    }
}
