/*
 * When the list's web view reports an error, reloads the same "url" extra that started
 * GoodListActivity, as a retry.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class GoodListReloadListener implements ProgressWebView.OnErrorListener {
	final GoodListActivity activity;

	GoodListReloadListener(GoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.webView.loadUrl(activity.getIntent().getStringExtra(
				"url"));
	}
}
