/*
 * On a web view load error, reloads the page named by the "url" extra of the Intent that started
 * PublicChipsDetailsActivity, so the retry repeats the original page.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class PublicChipsDetailsReloadListener implements ProgressWebView.OnErrorListener {

	final PublicChipsDetailsActivity activity;

	PublicChipsDetailsReloadListener(PublicChipsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		this.activity.webView.loadUrl(this.activity.getIntent().getStringExtra(
				"url"));
	}

}
