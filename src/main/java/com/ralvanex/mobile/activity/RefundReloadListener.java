package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;

class RefundReloadListener implements ProgressWebView.OnErrorListener {

	final RefundActivity activity;

	RefundReloadListener(RefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		this.activity.webView
				.loadUrl("http://www.shop.example/web_/index.php?act=member_refund&key=&key="
						+ BaseApplication.getLoginKey());
	}
}
