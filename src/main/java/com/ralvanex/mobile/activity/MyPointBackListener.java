/*
 * Back button handler for MyPointActivity that finishes the activity without setting a result,
 * returning to the previous screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class MyPointBackListener implements android.view.View.OnClickListener {
    final MyPointActivity  activity;

    MyPointBackListener(MyPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
