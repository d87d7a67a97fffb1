/*
 * Displays a page chosen by the launching Intent: the "title" extra fills the header, and the
 * "url" extra is loaded into a ProgressWebView inside a pull-to-refresh container. Load errors go
 * to AboutContentLoadListener and navigation goes to AboutWebViewClient; both are given this
 * activity.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.widget.ProgressWebView;

/**
 * 关于Title
 * <p>
 */
public class AboutContentActivity extends ImmerseStatusBarActivity {
	Button backButton;
	PullToRefreshWebView refreshView;
	ProgressWebView webView;
	TextView titleText;
	String url;

	@Override
	protected void onPause() {
		// Stops any page load still running when the screen leaves the foreground. webView is
		// always set in onCreate, which runs before onPause.
		super.onPause();
		webView.stopLoading();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_content);
		statusBarHelper.setTranslucentStatus(true, AboutContentActivity.this);

		backButton = (Button) findViewById(R.id.about_content_back_button);

		refreshView = (PullToRefreshWebView) findViewById(R.id.about_content_webview);
		// The ProgressWebView is the container's refreshable child rather than a view found by its
		// own id.
		webView = (ProgressWebView) refreshView.getRefreshableView();
		titleText = (TextView) findViewById(R.id.about_content_title);
		titleText.setText(getIntent().getStringExtra("title"));
		url = getIntent().getStringExtra("url");

		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		backButton.setOnClickListener(new AboutContentBackClickListener(this));
		webView.loadUrl(url);
		webView.setErrorHander(new AboutContentLoadListener(this));
		webView.setWebViewClient(new AboutWebViewClient(this));
	}
}
