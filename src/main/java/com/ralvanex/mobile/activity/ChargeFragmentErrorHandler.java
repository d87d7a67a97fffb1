package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class ChargeFragmentErrorHandler implements ProgressWebView.OnErrorListener {
	final ChargeFragment outer;

	ChargeFragmentErrorHandler(ChargeFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onError() {
		outer.webView.loadUrl(ApiUrls.predepositIndexUrl + BaseApplication.getLoginKey());
	}

}
