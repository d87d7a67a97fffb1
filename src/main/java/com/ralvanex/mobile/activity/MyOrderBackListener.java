/*
 * Back button handler for MyOrderActivity that finishes the activity without setting a result,
 * returning to the previous screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class MyOrderBackListener implements android.view.View.OnClickListener {
    final MyOrderActivity  activity;

    MyOrderBackListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.finish();
    }
}
