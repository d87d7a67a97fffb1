package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

class GoodListWebViewClient extends WebErrorViewClient {

	final GoodListActivity activity;

	GoodListWebViewClient(GoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Product links open GoodsActivity; the page also loads here and steps back once it has
		// finished. The id is the text after "goods_id=", so "...goods_id=42" gives "42"; without
		// that marker it stays null.
		if (url.contains("op=goods_detail")) {
			String goodsId = null;
			try {
				goodsId = url.split("goods_id=")[1];
			} catch (Exception e) {

			}
			activity.startActivity(new Intent(activity, GoodsActivity.class)
					.putExtra("url", url).putExtra("id", goodsId));
			// Tells onPageFinished to step back once, after which it is cleared.
			activity.initialized = true;
			return false;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (activity.initialized) {
			activity.webView.goBack();
			activity.initialized = false;
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}
}
