/*
 * Routes link loads in the goods page web view. Body links open GoodsDetailsActivity, store index
 * links open StoreGoodListActivity, and goods detail links update the activity's goodsId before
 * loading in place. After a page finishes, a set loaded flag makes the view go back one page and
 * clears the flag.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class GoodsWebViewClient extends WebErrorViewClient {

	final GoodsActivity activity;

	GoodsWebViewClient(GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("op=goods_body")) {
			activity.startActivity(new Intent(activity,
					GoodsDetailsActivity.class).putExtra("url", url));
			return true;
		} else if (url.contains("?act=store&op=index")) {
			// The name is the URL-decoded text after "&store_name=", so "...&store_name=My%20Shop"
			// gives "My Shop". With no marker or more than one, no activity opens, but the load is
			// still consumed.
			String[] temp = url.split("&store_name=");
			if (temp.length == 2) {
				try {
					activity.startActivity(new Intent(activity,
							StoreGoodListActivity.class)
							.putExtra("url", url)
							.putExtra("name",
									URLDecoder.decode(temp[1], "utf8")));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			return true;
		} else if (url.contains("act=goods&op=goods_detail")) {
			if (url.contains("goods_id=")) {
				String[] split = url.split("goods_id=");
				// goodsId takes everything after the marker, so "goods_id=42" gives "42", which
				// BuyClickListener later posts.
				activity.goodsId = split[1];
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (activity.loaded) {
			activity.webView.goBack();
			activity.loaded = false;
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

}
