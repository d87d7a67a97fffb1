/*
 * When the home web view reports a load error, this loads the home URL again, refetches the hot
 * goods and both banners, then hides the error web view.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class IndexWebLoadListener implements ProgressWebView.OnErrorListener {

	final IndexActivity activity;

	IndexWebLoadListener(final IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.indexWebView.loadUrl(ApiUrls.homeUrl);
		activity.loadHotGoods();
		activity.loadBanner(ApiUrls.topBannerUrl, activity.topBanner);
		activity.loadBanner(ApiUrls.activityBannerUrl, activity.activityBanner);
		activity.errorWebView.setVisibility(View.GONE);
	}
}
