/*
 * Opens MyOrderActivity from the payment-result screen and finishes PayOKActivity, so back skips
 * the result screen.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class PayOkMyOrderClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MyOrderActivity.class));
        activity.finish();
    }

    final PayOKActivity activity;

    PayOkMyOrderClickListener(PayOKActivity activity) {
        this.activity = activity;
    }
}
