/*
 * Opens goods-detail links from the favorites web view in GoodsActivity. The activity's isIndex
 * flag then steps the web view back to the list.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

class FavoriteWebViewClient extends WebErrorViewClient {
	final FavoriteActivity activity;

	FavoriteWebViewClient(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result = true;
		if (url.contains("op=goods_detail")) {
			String id = null;
			try {
				// The id is the text after the first "goods_id=", so "...&goods_id=42" gives "42",
				// and any trailing parameters stay attached. Without that marker, index 1 throws
				// and id stays null.
				id = url.split("goods_id=")[1];
			} catch (Exception e) {
			}
			activity.startActivity(new Intent(activity, GoodsActivity.class)
					.putExtra("url", url).putExtra("id", id));
			activity.isIndex = true;
			// Returning false lets the web view also load the detail page, which onPageFinished
			// undoes with goBack.
			result = false;
		}else {
			result = super.shouldOverrideUrlLoading(view, url);
		}
		return result;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// the goods page was opened in its own activity, so step back here
		if (activity.isIndex) {
			activity.webView.goBack();
			activity.isIndex = false;
		}
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

}
