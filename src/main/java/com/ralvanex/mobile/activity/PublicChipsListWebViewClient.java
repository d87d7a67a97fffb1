/*
 * Opens PublicChipsIntroductionActivity when a crowd product link is tapped in the
 * PublicChipsListActivity page, while still letting the web view follow the link. loadedFlag then
 * makes onPageFinished step back, so the list page is shown again.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

import java.net.URLDecoder;

class PublicChipsListWebViewClient extends WebErrorViewClient {

	final PublicChipsListActivity activity;

	PublicChipsListWebViewClient(PublicChipsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("act=crowd_product&op=index")) {
			try {
				// For ...&op=index&id=7&name=Tea, the id is 7 and the name is the URL-decoded text
				// after &name=. A missing part throws, the exception is caught, and no activity
				// opens.
				String[] idParts = url.split("id=")[1].split("&");
				String[] nameParts = url.split("&name=");
				this.activity.startActivity(new Intent(this.activity,
						PublicChipsIntroductionActivity.class).putExtra("url",
						url).putExtra("id", idParts[0]).putExtra("name",
						URLDecoder.decode(nameParts[1], "utf8")));
			} catch (Exception e) {
			}
			// The flag is set even when parsing failed, and returning false lets the link load so
			// that the goBack has a page to leave.
			this.activity.loadedFlag=true;
			return false;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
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
