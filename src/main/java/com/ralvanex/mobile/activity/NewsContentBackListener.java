/*
 * Back button handler for NewsContentActivity that finishes the activity without setting a result,
 * returning to the previous screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class NewsContentBackListener implements android.view.View.OnClickListener {
    final NewsContentActivity  activity;

    NewsContentBackListener(NewsContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
