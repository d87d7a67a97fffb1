/*
 * Handler that loads the bundled 404 asset page into the client's recorded web view when it
 * receives what 1, and ignores other codes.
 */
package com.ralvanex.mobile.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 显示错误页面
 */
class ErrorPageHandler extends Handler {

	final WebErrorViewClient client;
	
	ErrorPageHandler(WebErrorViewClient client) {
		this.client = client;
	}
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			client.webView.loadUrl("file:///android_asset/404.html");
			break;
		}
	}
}
