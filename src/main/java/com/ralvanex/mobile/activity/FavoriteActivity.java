/*
 * Shows the user's favourites page in a JavaScript-enabled ProgressWebView inside a
 * pull-to-refresh container, with the login key appended to the list URL. Back clicks, navigation
 * and load errors go to listener classes given this activity, and onPause stops any load still
 * running.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

@SuppressLint("SetJavaScriptEnabled")
public class FavoriteActivity extends ImmerseStatusBarActivity {
	ProgressWebView webView;
	Button backButton;
	ProgressDialog loadingDialog;
	PullToRefreshWebView refreshView;
	boolean isIndex;

	@Override
	protected void onPause() {
		super.onPause();
		// webView is always set in onCreate before onPause can run, so this call has a target.
		webView.stopLoading();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite_list);
		statusBarHelper.setTranslucentStatus(true, FavoriteActivity.this);

		backButton = (Button) findViewById(R.id.favorite_list_back_button);
		refreshView = (PullToRefreshWebView) findViewById(R.id.favorite_list_webview);
		webView = (ProgressWebView) refreshView.getRefreshableView();

		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		// The login key is joined as plain text with no encoding; a null key makes the URL end in
		// "null".
		webView.loadUrl(ApiUrls.favoriteListUrl
				+ BaseApplication.getLoginKey());
		backButton.setOnClickListener(new FavoriteBackClickListener(this));
		webView.setWebViewClient(new FavoriteWebViewClient(this));
		webView.setErrorHander(new FavoriteErrorHandler(this));
	}
}
