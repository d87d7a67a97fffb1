/*
 * Routes links in the TopicActivity web view to native screens. Keyword searches, goods lists,
 * crowd home, crowd product pages and goods details each start their own activity, and any other
 * URL goes to WebErrorViewClient. Each routed link sets hasImage and returns false, so the web
 * view still loads the link and onPageFinished then steps back to the topic page.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

import java.net.URLDecoder;

class TopicWebViewClient extends WebErrorViewClient {

    final TopicActivity activity;

    TopicWebViewClient(TopicActivity act) {
	this.activity = act;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	// This check must come before the plain "op=goods_list" test, which would also match keyword
	// URLs.
	if (url.contains("op=goods_list&keyword=")) {
	    try {
		// Everything after "keyword=" is URL-decoded as UTF-8, e.g. "keyword=red%20shoes" gives
		// "red shoes". A URL that cannot be decoded starts no search, but the flag is still set.
		String name = URLDecoder.decode(url.split("keyword=")[1], "utf8");
		activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra("name", name));
	    } catch (Exception e) {
	    }
	    activity.hasImage = true;
	    return false;
	} else if (url.contains("op=goods_list")) {
	    activity.startActivity(new Intent(activity, GoodListActivity.class).putExtra("url", url));
	    activity.hasImage = true;
	    return false;
	} else if (url.contains("act=crowd_home")) {
	    activity.startActivity(new Intent(activity, PublicChipsListActivity.class).putExtra("url", url));
	    activity.hasImage = true;
	    return false;
	} else if (url.contains("act=crowd_product&op=index")) {
	    try {
		// For "...op=index&id=7&name=Tea" the id is "7" and the name "Tea". A missing part throws,
		// and then no screen is started.
		String[] idParts = url.split("id=")[1].split("&");
		String[] nameParts = url.split("&name=");
		activity.startActivity(new Intent(activity, PublicChipsIntroductionActivity.class).putExtra("url", url)
			.putExtra("id", idParts[0]).putExtra("name", URLDecoder.decode(nameParts[1], "utf8")));
	    } catch (Exception e) {
	    }
	    activity.hasImage = true;
	    return false;
	} else if (url.contains("op=goods_detail")) {
	    String goodsId = null;
	    try {
		// Everything after "goods_id=" becomes the id; if the marker is missing, GoodsActivity
		// still starts with a null id.
		goodsId = url.split("goods_id=")[1];
	    } catch (Exception e) {
	    }
	    activity.startActivity(new Intent(activity, GoodsActivity.class).putExtra("url", url).putExtra("id", goodsId));
	    activity.hasImage = true;
	    return false;
	} else {
	    return super.shouldOverrideUrlLoading(view, url);
	}
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
	super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
	super.onPageFinished(view, url);
	// the link was opened natively, so step back to the topic page
	if (activity.hasImage) {
	    activity.webView.goBack();
	    activity.hasImage = false;
	}
    }

}
