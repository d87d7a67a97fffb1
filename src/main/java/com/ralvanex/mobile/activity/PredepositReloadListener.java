/*
 * Reloads the predeposit log page when ProgressWebView reports a load error, rebuilding the URL
 * from the current login key just as PredepositLogFragment does.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class PredepositReloadListener implements ProgressWebView.OnErrorListener {

	final PredepositLogFragment fragment;

	PredepositReloadListener(PredepositLogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError() {
		this.fragment.webView
				.loadUrl(ApiUrls.predepositLogListUrl
						+ BaseApplication.getLoginKey());
	}

}
