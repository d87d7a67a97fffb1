/*
 * Reloads the refund list in RefundActivity after a web view load error, appending the current
 * login key as a key parameter to the refund list URL.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class RefundReloadListener implements ProgressWebView.OnErrorListener {

	final RefundActivity activity;

	RefundReloadListener(RefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		this.activity.webView
				.loadUrl(ApiUrls.refundListUrl + "&key="
						+ BaseApplication.getLoginKey());
	}
}
