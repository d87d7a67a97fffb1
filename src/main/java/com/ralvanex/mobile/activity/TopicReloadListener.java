/*
 * When the web view reports an error, reloads the URL that TopicActivity was started with, taken
 * from its "url" intent extra.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class TopicReloadListener implements ProgressWebView.OnErrorListener {

    final TopicActivity activity;

    TopicReloadListener(TopicActivity act) {
	this.activity = act;
    }

    @Override
    public void onError() {
	activity.webView.loadUrl(activity.getIntent().getStringExtra("url"));
    }

}
