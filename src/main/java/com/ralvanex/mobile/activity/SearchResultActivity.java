/*
 * Shows search results for the keyword passed in the name extra, loading the search URL with the
 * keyword appended into a pull-to-refresh web view. Page navigation goes to
 * SearchResultWebViewClient and load errors go to SearchResultLoadListener, both given this
 * activity. Loading is stopped whenever the activity pauses.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.widget.ProgressWebView;
import com.ralvanex.mobile.lib.StatusBarHelper;
import app.network.ApiUrls;

public class SearchResultActivity extends ImmerseStatusBarActivity {

	Button backButton;
	TextView nameView;
	PullToRefreshWebView refreshView;
	ProgressWebView webView;
	String keyword;
	boolean needReload = true;
	int counter;
	ProgressDialog progressDialog;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result_list);
		StatusBarHelper.setTranslucentStatus(true, this);

		backButton = (Button) findViewById(R.id.search_result_back_button);
		nameView = (TextView) findViewById(R.id.search_result_name);
		refreshView = (PullToRefreshWebView) findViewById(R.id.search_result_webview);
		webView = (ProgressWebView) refreshView.getRefreshableView();

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setErrorHander(new SearchResultLoadListener(this));
		webView.setWebViewClient(new SearchResultWebViewClient(this));

		// The same keyword becomes both the screen title and the end of the search URL.
		keyword = getIntent().getStringExtra("name");
		nameView.setText(keyword);

		webView.loadUrl(ApiUrls.goodsSearchUrl
				+ keyword);

		backButton.setOnClickListener(new ResultFinishClickListener(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops any page load in progress so the web view does no network work while the screen is
		// hidden.
		webView.stopLoading();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			needReload = false;
		}
	}

}
