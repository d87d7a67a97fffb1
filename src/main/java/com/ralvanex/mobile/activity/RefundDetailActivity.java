/*
 * Shows one refund's detail page from the intent's "url" extra. The login key is appended only
 * when isShopUrl confirms the link is an http or https address on the same host as webBaseUrl. The
 * cancel button starts hidden. The reload handler, web view client and button listeners each
 * receive this activity. onPause stops loading, and finish hides the keyboard before closing.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import com.ralvanex.mobile.lib.StatusBarHelper;
import app.network.ApiUrls;

/**
 * Suppresses the lint warning about enabling JavaScript for the whole activity.
 */
@SuppressLint({"SetJavaScriptEnabled"})

/**
 * 类名称：RefundDetailActivity
 * 包名：com.ralvanex.mobile.activity
 */
public class RefundDetailActivity extends ImmerseStatusBarActivity {
	ProgressWebView webView;
	PullToRefreshWebView refreshWebView;
	Button backButton;
	Button cancelButton;
	boolean loadedFlag;
	ProgressDialog progressDialog;

	/**
	 * WebView暂停
	 * */
	@Override
	protected void onPause() {
		super.onPause();
		webView.stopLoading();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局
		setContentView(R.layout.refund_detail);
		StatusBarHelper.setTranslucentStatus(true, this);
		// 实例化
		backButton = (Button) findViewById(R.id.refund_detail_back_button);
		cancelButton = (Button) findViewById(R.id.refund_detail_cancel_button);
		// Hidden at start; its click listener is still attached below.
		cancelButton.setVisibility(View.GONE);
		refreshWebView = (PullToRefreshWebView) findViewById(R.id.refund_detail_webview);
		webView = (ProgressWebView) refreshWebView.getRefreshableView();
		// 可使用JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// 加载给定的URL
		String url = String.valueOf(getIntent().getStringExtra("url"));
		// Only links on the shop's own host receive the login key, so the key is not added to
		// addresses on other hosts.
		if (isShopUrl(url)) {
			url = url + "&key=" + BaseApplication.getLoginKey();
		}
		webView.loadUrl(url);
		// 监听
	    webView.setErrorHander(new RefundDetailReloadListener(this));
		webView.setWebViewClient(new RefundDetailWebViewClient(this));
		backButton.setOnClickListener(new RefundDetailBackClickListener(this));
		cancelButton.setOnClickListener(new RefundDetailNoopClickListener(this));
	}

	/**
	 * 判断URL是否属于商城服务器
	 */
	static boolean isShopUrl(String url) {
		// Compares only scheme and host, and the host check ignores letter case. Port, path and
		// query are not compared. For example, an https link whose host matches webBaseUrl's host
		// in different case passes, while the same host over ftp fails.
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
				&& Uri.parse(ApiUrls.webBaseUrl).getHost().equalsIgnoreCase(uri.getHost());
	}

	@Override
	public void finish() {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
			// The catch covers getCurrentFocus returning null, so super.finish is always reached.
			inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.finish();
	}
}
