package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;

class PredepositReloadListener implements ProgressWebView.OnErrorListener {

	final PredepositLogFragment fragment;

	PredepositReloadListener(PredepositLogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError() {
		this.fragment.webView
				.loadUrl("http://www.shop.example/web_/index.php?act=predeposit&op=pd_log_list&key="
						+ BaseApplication.getLoginKey());
	}

}
