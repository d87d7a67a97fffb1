/*
 * Shows a web page passed in through the launching intent, inside a pull-to-refresh container with
 * a progress-reporting web view. The page address and optional title come from the "url" and
 * "title" extras. The view prefers cached content. Load errors, page events and the back button
 * are handled by separate listener classes that receive this activity.
 */
package com.ralvanex.mobile.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.widget.ProgressWebView;
import com.ralvanex.mobile.lib.StatusBarHelper;

public class NewsListActivity extends ImmerseStatusBarActivity {

	Button backButton;
	TextView titleView;
	ProgressWebView webView;
	PullToRefreshWebView refreshWebView;
	String url;
	boolean isLoaded;

	@Override
	protected void onPause() {
		super.onPause();
		// Stops any page still loading when the screen leaves the foreground.
		webView.stopLoading();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_list);
		StatusBarHelper.setTranslucentStatus(true, this);
		backButton = (Button) findViewById(R.id.news_list_back_button);
		refreshWebView = (PullToRefreshWebView) findViewById(R.id.news_list_webview);
		// The refreshable container wraps the actual web view, which is cast to ProgressWebView so
		// its error handler can be set below.
		webView = (ProgressWebView) refreshWebView.getRefreshableView();
		titleView = (TextView) findViewById(R.id.news_list_title);
		url = getIntent().getStringExtra("url");
		// Only an empty title keeps the layout's default text; a missing extra gives null, which
		// is still passed to setText.
		if(!"".equals(getIntent().getStringExtra("title"))){
			titleView.setText(getIntent().getStringExtra("title"));
		}
		// Uses a cached copy when one exists, even if it has expired, and goes to the network only
		// otherwise.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		
		backButton.setOnClickListener(new NewsListBackListener(this));

		webView.loadUrl(url);
		webView.setErrorHander(new NewsListReloadListener(this));
		webView.setWebViewClient(new NewsListWebViewClient(this));
	}

}
