/*
 * When any broadcast it is registered for arrives, loads the URL fixed at construction into the
 * WebView given at construction.
 */
package com.ralvanex.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

public class WebViewReceiver extends BroadcastReceiver {
	WebView webView;
	String url;

	public WebViewReceiver(WebView webView, String url) {
		this.webView = webView;
		this.url = url;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		webView.loadUrl(url);
	}
}
