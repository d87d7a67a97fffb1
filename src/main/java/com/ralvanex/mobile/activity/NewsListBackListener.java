/*
 * Back button handler for NewsListActivity that finishes the activity without setting a result,
 * returning to the previous screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class NewsListBackListener implements android.view.View.OnClickListener {
    final NewsListActivity activity;

    NewsListBackListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
