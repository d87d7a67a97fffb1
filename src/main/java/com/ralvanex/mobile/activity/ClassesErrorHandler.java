/*
 * On a web view error, reloads the goods-class page into the classes activity's web view; unlike
 * the account pages, no login key is appended.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class ClassesErrorHandler implements ProgressWebView.OnErrorListener {
	final ClassesActivity activity;

	ClassesErrorHandler(ClassesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.webView.loadUrl(
				ApiUrls.webGoodsClassUrl);
	}

}
