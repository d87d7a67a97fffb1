package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;

class ChargeFragmentErrorHandler implements ProgressWebView.OnErrorListener {
	final ChargeFragment outer;

	ChargeFragmentErrorHandler(ChargeFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onError() {
		outer.webView.loadUrl("http://www.shop.example/web_/index.php?act=predeposit&op=index&key=" + BaseApplication.getLoginKey());
	}

}
