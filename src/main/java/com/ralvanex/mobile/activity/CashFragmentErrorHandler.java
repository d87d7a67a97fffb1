package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;

class CashFragmentErrorHandler implements ProgressWebView.OnErrorListener {
	final CashFragment outer;

	CashFragmentErrorHandler(CashFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onError() {
		outer.webView.loadUrl("http://www.shop.example/web_/index.php?act=predeposit&op=pd_cash_list&key=" + BaseApplication.getLoginKey());
	}

}
