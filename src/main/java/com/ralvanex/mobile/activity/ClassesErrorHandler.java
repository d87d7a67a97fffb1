package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class ClassesErrorHandler implements ProgressWebView.OnErrorListener {
	final ClassesActivity activity;

	ClassesErrorHandler(ClassesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.webView.loadUrl(
				"http://www.shop.example/web_/index.php?act=goods_class");
	}

}
