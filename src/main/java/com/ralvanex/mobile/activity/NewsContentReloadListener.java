/*
 * Error handler for NewsContentActivity's ProgressWebView that retries by loading the activity's
 * url field again, so it reloads whatever page that field currently holds.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class NewsContentReloadListener implements ProgressWebView.OnErrorListener {
    final NewsContentActivity  activity;

    NewsContentReloadListener(NewsContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        this.activity.webView.loadUrl(this.activity.url);
    }
}
