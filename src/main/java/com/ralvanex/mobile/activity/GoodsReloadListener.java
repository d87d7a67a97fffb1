/*
 * When the goods page's web view reports an error, reloads the "url" extra that started
 * GoodsActivity, as a retry.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class GoodsReloadListener implements ProgressWebView.OnErrorListener {
	final GoodsActivity activity;

	GoodsReloadListener(GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.webView.loadUrl(activity.getIntent().getStringExtra(
				"url"));
	}
}
