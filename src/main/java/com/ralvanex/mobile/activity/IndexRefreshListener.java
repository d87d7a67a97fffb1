/*
 * On pull-to-refresh of the home scroll view, this reloads the home web page, the hot goods and
 * both the top and activity banners, then hides the error web view.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralvanex.mobile.widget.CustomScrollView;
import app.network.ApiUrls;

class IndexRefreshListener implements PullToRefreshBase.OnRefreshListener<CustomScrollView> {

	final IndexActivity activity;

	IndexRefreshListener(final IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<CustomScrollView> refreshView) {
		activity.indexWebView.reload();
		activity.loadHotGoods();
		activity.loadBanner(ApiUrls.topBannerUrl, activity.topBanner);
		activity.loadBanner(ApiUrls.activityBannerUrl, activity.activityBanner);
		activity.errorWebView.setVisibility(View.GONE);
	}
}
