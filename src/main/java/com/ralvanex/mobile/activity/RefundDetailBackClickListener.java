/*
 * Back-button handler for the refund detail screen: a click finishes that activity and returns to
 * the screen that launched it.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

//返回操作
class RefundDetailBackClickListener implements View.OnClickListener {

    final RefundDetailActivity activity;

    RefundDetailBackClickListener(RefundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
