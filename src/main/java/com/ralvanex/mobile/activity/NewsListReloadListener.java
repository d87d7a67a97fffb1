/*
 * Error handler for NewsListActivity's ProgressWebView that retries by loading the activity's url
 * field, whatever page that field holds at the time.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class NewsListReloadListener implements ProgressWebView.OnErrorListener {
    final NewsListActivity  activity;

    NewsListReloadListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        this.activity.webView.loadUrl(this.activity.url);
    }
}
