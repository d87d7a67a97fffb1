/*
 * On a load error, stops and clears the page, records the view, and posts message 1 to
 * ErrorPageHandler, which then loads the 404 asset into that view.
 */
package com.ralvanex.mobile.widget;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 遇到错误,显示错误页面
 */
public class WebErrorViewClient extends WebViewClient {

	WebView webView;
	/**
	 * A Handler built with no looper is bound to the thread that creates this client.
	 */
	Handler handler = new ErrorPageHandler(this);

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// Must be set before the message is sent, because the handler reads webView from this
		// client.
		webView = view;
		view.stopLoading();
		view.clearView();
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		return super.shouldOverrideKeyEvent(view, event);
	}
}
