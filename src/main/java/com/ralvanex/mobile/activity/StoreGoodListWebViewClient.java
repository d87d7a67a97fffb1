/*
 * Sends goods-detail links from the StoreGoodListActivity web view to GoodsActivity, and shows a
 * loading dialog from page start to page finish. The activity's goodsOpened flag connects the two:
 * once the detail URL finishes loading, the web view steps back to the list.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class StoreGoodListWebViewClient extends WebViewClient {

    final StoreGoodListActivity activity;

    StoreGoodListWebViewClient(StoreGoodListActivity act) {
	this.activity = act;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	if (url.contains("op=goods_detail")) {
	    String goodsId = null;
	    try {
		// Takes everything after "goods_id=", e.g. "...goods_id=42" gives "42". Without that
		// marker the index fails, and goodsId stays null.
		goodsId = url.split("goods_id=")[1];
	    } catch (Exception e) {
	    }
	    activity.startActivity(new Intent(activity, GoodsActivity.class).putExtra("url", url).putExtra("id", goodsId));
	    activity.goodsOpened = true;
	    // Returning false still lets the web view load the detail URL; this is why onPageFinished
	    // then steps back.
	    return false;
	} else {
	    return super.shouldOverrideUrlLoading(view, url);
	}
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
	super.onPageStarted(view, url, favicon);
	// A new cancelable dialog is shown on every page start and dismissed in onPageFinished.
	activity.progressDialog = ProgressDialog.show(activity, "", "正在加载", false, true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
	super.onPageFinished(view, url);
	if (activity.progressDialog != null) {
	    activity.progressDialog.dismiss();
	}
	// the goods page was opened natively, so step back to the list
	if (activity.goodsOpened) {
	    activity.webView.goBack();
	    activity.goodsOpened = false;
	}
    }

}
