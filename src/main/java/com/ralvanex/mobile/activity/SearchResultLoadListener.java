/*
 * On a web view load error, reloads the goods search page by appending the owner's keyword to the
 * search URL.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class SearchResultLoadListener implements ProgressWebView.OnErrorListener {

	final SearchResultActivity owner;

	SearchResultLoadListener(SearchResultActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onError() {
		owner.webView.loadUrl(ApiUrls.goodsSearchUrl
				+ owner.keyword);
	}
}
