/*
 * On a web view error, reloads the charge fragment's predeposit index page, rebuilding the URL
 * with the current login key as ChargeFragment does.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class ChargeFragmentErrorHandler implements ProgressWebView.OnErrorListener {
	final ChargeFragment fragment;

	ChargeFragmentErrorHandler(ChargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError() {
		fragment.webView.loadUrl(ApiUrls.predepositIndexUrl + BaseApplication.getLoginKey());
	}

}
