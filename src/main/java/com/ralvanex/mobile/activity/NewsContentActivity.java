/*
 * Shows one article in a pull-to-refresh web view. It loads the URL passed in the "url" extra with
 * zoom turned on, a back listener, a reload handler for load errors and a web client.
 */
package com.ralvanex.mobile.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.widget.ProgressWebView;
import com.ralvanex.mobile.widget.WebErrorViewClient;

public class NewsContentActivity extends ImmerseStatusBarActivity {
	Button backButton;
	
	TextView titleView;
	
	PullToRefreshWebView pullToRefreshWebView;
	
	ProgressWebView webView;
	
	String url;
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops any page still loading when the screen leaves the foreground.
		webView.stopLoading();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_content);
		
		statusBarHelper.setStatusBarTintEnabled(true, this);
		
		backButton = (Button) findViewById(R.id.news_content_back_button);
		
		pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.news_content_webview);
		webView = (ProgressWebView) pullToRefreshWebView.getRefreshableView();
		titleView = (TextView) findViewById(R.id.news_content_title);
		
		url = getIntent().getStringExtra("url");
		
		WebSettings settings = webView.getSettings();
		// LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired one,
		// and uses the network only when there is none.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
        
        backButton.setOnClickListener(new NewsContentBackListener(this));
        // The settings above are applied before this call, so the first load already uses the
        // cache mode and zoom options.
        webView.loadUrl(url);
        webView.setErrorHander(new NewsContentReloadListener(this));
        
        webView.setWebViewClient(new WebErrorViewClient());
	}

}
