package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;

class FavoriteErrorHandler implements ProgressWebView.OnErrorListener {
	final FavoriteActivity activity;

	FavoriteErrorHandler(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.webView.loadUrl("http://www.shop.example/web_/index.php?act=member_favorites&op=favorites_list&key=" + BaseApplication.getLoginKey());
	}

}
