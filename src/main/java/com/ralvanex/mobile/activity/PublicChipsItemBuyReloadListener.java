/*
 * Retries after a web view load error by reloading the "url" extra of the Intent that started
 * PublicChipsItemBuyActivity.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class PublicChipsItemBuyReloadListener implements ProgressWebView.OnErrorListener {

	final PublicChipsItemBuyActivity activity;

	PublicChipsItemBuyReloadListener(PublicChipsItemBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		this.activity.webView.loadUrl(this.activity.getIntent().getStringExtra(
				"url"));
	}

}
