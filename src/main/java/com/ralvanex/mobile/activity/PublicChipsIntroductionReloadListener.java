/*
 * Retries after a web view load error by reloading the "url" extra of the Intent that started
 * PublicChipsIntroductionActivity.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class PublicChipsIntroductionReloadListener implements ProgressWebView.OnErrorListener {

	final PublicChipsIntroductionActivity activity;

	PublicChipsIntroductionReloadListener(
			PublicChipsIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		this.activity.webView.loadUrl(this.activity.getIntent().getStringExtra(
				"url"));
	}

}
