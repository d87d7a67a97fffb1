/*
 * Routes goods-list links from the classes web view into GoodListActivity. The activity's isIndex
 * flag, shared by the two callbacks, then returns the web view to the class page.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

class ClassesWebViewClient extends WebErrorViewClient {
	final ClassesActivity activity;

	ClassesWebViewClient(ClassesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result = true;
		// A URL containing "op=goods_list" is passed whole as the "url" extra. Returning false
		// still lets this web view load the page too, and onPageFinished reverses that.
		if (url.contains("op=goods_list")) {
			activity.startActivity(new Intent(activity,
					GoodListActivity.class).putExtra("url", url));
			activity.isIndex = true;
			result =  false;
		}else {
			result = super.shouldOverrideUrlLoading(view, url);
		}
		return result;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// the list page was opened in its own activity, so step back here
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
