/*
 * Returns from the payment-result screen to MainFrameActivity and selects its first tab through
 * the static tabHost, which must already be set.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class PayOkHomeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainFrameActivity.class));
        activity.finish();
        MainFrameActivity.tabHost.setCurrentTab(0);
    }

    final PayOKActivity activity;

    PayOkHomeClickListener(PayOKActivity activity) {
        this.activity = activity;
    }
}
