/*
 * Back button handler for MyPublicChipsActivity that finishes the activity without setting a
 * result, returning to the previous screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class MyPublicChipsBackListener implements android.view.View.OnClickListener {
    final MyPublicChipsActivity  activity;

    MyPublicChipsBackListener(MyPublicChipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
