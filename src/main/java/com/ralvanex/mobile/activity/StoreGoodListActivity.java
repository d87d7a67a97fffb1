/*
 * Displays a store's page in a JavaScript-enabled web view, loading the url extra and titling the
 * screen with the name extra. Navigation inside the page goes through StoreGoodListWebViewClient,
 * and the back button goes through StoreGoodListCloseListener, both given this activity. finish
 * hides the soft keyboard before closing.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.lib.StatusBarHelper;

@SuppressLint("SetJavaScriptEnabled")
public class StoreGoodListActivity extends ImmerseStatusBarActivity {

	WebView webView;
	Button backButton;
	TextView nameView;
	boolean goodsOpened;
	
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store);
		StatusBarHelper.setTranslucentStatus(true, this);

		backButton = (Button) findViewById(R.id.store_back_button);
		webView = (WebView) findViewById(R.id.store_webview);
		nameView = (TextView) findViewById(R.id.store_name);

		// Uses cached content whenever any exists, even if it has expired, and goes to the network
		// only on a cache miss.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.getSettings().setJavaScriptEnabled(true);

		// A missing name or url extra gives null here, leaving the title empty.
		nameView.setText(getIntent().getStringExtra("name"));
		webView.loadUrl(getIntent().getStringExtra("url"));
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new StoreGoodListWebViewClient(this));

		backButton.setOnClickListener(new StoreGoodListCloseListener(this));
	}

	@Override
	public void finish() {
		try {
			// getCurrentFocus can be null; the empty catch keeps that from stopping finish.
			InputMethodManager service = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			service.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
		super.finish();
	}
	
}
