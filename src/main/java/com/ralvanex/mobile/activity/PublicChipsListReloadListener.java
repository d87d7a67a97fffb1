/*
 * Retries after a web view load error by reloading the "url" extra of the Intent that started
 * PublicChipsListActivity.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class PublicChipsListReloadListener implements ProgressWebView.OnErrorListener {

	final PublicChipsListActivity activity;

	PublicChipsListReloadListener(PublicChipsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		this.activity.webView.loadUrl(this.activity.getIntent().getStringExtra(
				"url"));
	}

}
