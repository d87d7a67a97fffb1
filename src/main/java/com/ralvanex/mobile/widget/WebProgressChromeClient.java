/*
 * Shows the page load progress on the given bar and hides the bar at 100.
 */
package com.ralvanex.mobile.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 设置进度条显示
 */
public class WebProgressChromeClient extends WebChromeClient {

	ProgressBar progressBar;

	public WebProgressChromeClient(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {// 进度为100%的时候，进度条消失
			progressBar.setVisibility(View.GONE);
		} else {
			// A new load after a finished one brings the hidden bar back before its progress is
			// set.
			if (progressBar.getVisibility() == View.GONE) {
				progressBar.setVisibility(View.VISIBLE);
			}
			// 不断设置进度
			progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
