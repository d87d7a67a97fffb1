package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class CashFragmentErrorHandler implements ProgressWebView.OnErrorListener {
	final CashFragment outer;

	CashFragmentErrorHandler(CashFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onError() {
		outer.webView.loadUrl(ApiUrls.predepositCashListUrl + BaseApplication.getLoginKey());
	}

}
