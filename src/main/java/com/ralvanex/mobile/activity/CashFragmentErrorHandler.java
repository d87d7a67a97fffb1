/*
 * On a web view error, reloads the cash fragment's cash-list page, rebuilding the URL with the
 * current login key exactly as CashFragment does on creation.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class CashFragmentErrorHandler implements ProgressWebView.OnErrorListener {
	final CashFragment fragment;

	CashFragmentErrorHandler(CashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError() {
		fragment.webView.loadUrl(ApiUrls.predepositCashListUrl + BaseApplication.getLoginKey());
	}

}
