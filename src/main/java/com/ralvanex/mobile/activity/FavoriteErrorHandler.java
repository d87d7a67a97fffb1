/*
 * On a web view error, reloads the favorites list into the favorite activity's web view, with the
 * current login key appended to the list URL.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class FavoriteErrorHandler implements ProgressWebView.OnErrorListener {
	final FavoriteActivity activity;

	FavoriteErrorHandler(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.webView.loadUrl(ApiUrls.favoriteListUrl + BaseApplication.getLoginKey());
	}

}
