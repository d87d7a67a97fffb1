/*
 * Routes links in the PublicChipsItemBuyActivity web view. Product detail URLs open
 * GoodsDetailsActivity with the URL as an extra and are not loaded in place; others go to
 * WebErrorViewClient.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

class PublicChipsItemBuyWebViewClient extends WebErrorViewClient {

	final PublicChipsItemBuyActivity activity;

	PublicChipsItemBuyWebViewClient(PublicChipsItemBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("act=crowd_product_details&op=index")) {
			this.activity.startActivity(new Intent(this.activity,
					GoodsDetailsActivity.class).putExtra("url", url));
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// When the activity's loadedFlag is set, the finished page is backed out once and the flag
		// cleared, so each setting of the flag causes a single goBack.
		if (this.activity.loadedFlag) {
			this.activity.webView.goBack();
			this.activity.loadedFlag = false;
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}
}
