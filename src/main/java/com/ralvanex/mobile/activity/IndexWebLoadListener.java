package com.ralvanex.mobile.activity;

import android.view.View;

import com.ralvanex.mobile.widget.ProgressWebView;

class IndexWebLoadListener implements ProgressWebView.OnErrorListener {

	final IndexActivity activity;

	IndexWebLoadListener(final IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError() {
		activity.indexWebView.loadUrl("http://www.shop.example/m/index.php?act=index&op=index");
		activity.loadHotGoods();
		activity.loadBanner("http://www.shop.example/m/index.php?act=index&op=indextopbanner", activity.topBanner);
		activity.loadBanner("http://www.shop.example/m/index.php?act=index&op=indexactivitybanner", activity.activityBanner);
		activity.errorWebView.setVisibility(View.GONE);
	}
}
