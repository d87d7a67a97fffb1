/*
 * Back button handler for OrderDetailActivity that finishes the activity without setting a result.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class OrderDetailBackListener implements android.view.View.OnClickListener {
    final OrderDetailActivity  activity;

    OrderDetailBackListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
