package com.ralvanex.mobile.activity;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralvanex.mobile.widget.CustomScrollView;

class IndexRefreshListener implements PullToRefreshBase.OnRefreshListener<CustomScrollView> {

	final IndexActivity activity;

	IndexRefreshListener(final IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<CustomScrollView> refreshView) {
		activity.indexWebView.reload();
		activity.loadHotGoods();
		activity.loadBanner("http://www.shop.example/m/index.php?act=index&op=indextopbanner", activity.topBanner);
		activity.loadBanner("http://www.shop.example/m/index.php?act=index&op=indexactivitybanner", activity.activityBanner);
		activity.errorWebView.setVisibility(View.GONE);
	}
}
