/*
 * Intercepts goods-detail links in SearchResultActivity's WebView and opens GoodsActivity for
 * them. It also sets needReload so that the search page steps back once the next load finishes.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

class SearchResultWebViewClient extends WebErrorViewClient {
	final SearchResultActivity owner;

	SearchResultWebViewClient(SearchResultActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean overridden = false;
		if (url.contains("op=goods_detail")) {
			String goodsId = null;
			try {
				// The id is the text between the first goods_id= and any later one, so
				// "goods_id=42&x=1" gives "42&x=1". If goods_id= is absent, the index throws and
				// goodsId stays null.
				goodsId = url.split("goods_id=")[1];
			} catch (Exception e) {
				// do nothing
			}
			owner.startActivity(new Intent(owner, GoodsActivity.class).putExtra(
					"url", url).putExtra("id", goodsId));
			owner.needReload = true;
			// Returning false still lets the WebView load the detail URL itself, so onPageFinished
			// later undoes that load with goBack.
			overridden = false;
		} else {
			overridden = super.shouldOverrideUrlLoading(view, url);
		}
		return overridden;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (owner.needReload) {
			// 返回到跳转前的页面
			owner.webView.goBack();
			owner.needReload = false;
		}
	}
}
