/*
 * Reacts to a load error in the details web view by loading the page again from the same "url"
 * extra the activity was started with.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class GoodsDetailsReloadListener implements ProgressWebView.OnErrorListener {
	final GoodsDetailsActivity activity;

	GoodsDetailsReloadListener(final GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.webView.loadUrl(activity.getIntent().getStringExtra("url"));
	}
}
