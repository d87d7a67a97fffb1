/*
 * Shows a page in a JavaScript-enabled WebView, using the URL from the launching Intent's "url"
 * extra. A plain WebChromeClient handles page chrome events, and CashDetailsWebViewClient, given
 * this activity, handles navigation.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.ralvanex.mobile.R;

/**
 * 现金Activity
 * <p>
 */
public class CashDetailsActivity extends ImmerseStatusBarActivity {
	Button backButton;
	WebView webView;
	ProgressDialog loadingDialog;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cash_details);
		statusBarHelper.setTranslucentStatus(true, CashDetailsActivity.this);

		backButton = (Button) findViewById(R.id.cash_details_back_button);
		webView = (WebView) findViewById(R.id.cash_details_webview);

		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new CashDetailsWebViewClient(this));
		backButton.setOnClickListener(new CashDetailsBackClickListener(this));
		// Loading comes last, after both clients are attached, so the first load's callbacks
		// already reach them.
		webView.loadUrl(getIntent().getStringExtra("url"));

	}
}
