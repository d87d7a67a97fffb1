package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class SearchResultLoadListener implements ProgressWebView.OnErrorListener {

	final SearchResultActivity owner;

	SearchResultLoadListener(SearchResultActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onError() {
		owner.webView.loadUrl("http://www.mall.example/web_/index.php?act=goods&op=goods_list&keyword="
				+ owner.keyword);
	}
}
