/*
 * Shows the refund list. It loads refundListUrl with the current login key appended into a
 * JavaScript-enabled web view inside a pull-to-refresh container. The reload handler, web view
 * client and back listener each receive this activity. onPause stops loading, and finish hides the
 * keyboard before closing.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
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
 * 类名称：RefundActivity
 * 包名：com.ralvanex.mobile.activity
 */
public class RefundActivity extends ImmerseStatusBarActivity {
	ProgressWebView webView;
	PullToRefreshWebView refreshWebView;
	Button backButton;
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
		setContentView(R.layout.refund);
		StatusBarHelper.setTranslucentStatus(true, this);
		// 实例化
		backButton = (Button) findViewById(R.id.refund_back_button);
		refreshWebView = (PullToRefreshWebView) findViewById(R.id.refund_webview);
		webView = (ProgressWebView) refreshWebView.getRefreshableView();
		// 可使用JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// 加载给定的URL
		webView.loadUrl(ApiUrls.refundListUrl + "&key="+BaseApplication.getLoginKey());
		// 监听
	    webView.setErrorHander(new RefundReloadListener(this));
		webView.setWebViewClient(new RefundWebViewClient(this));
		backButton.setOnClickListener(new RefundBackClickListener(this));
	}

	@Override
	public void finish() {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
			// Any exception, including the one from getCurrentFocus being null, is swallowed so
			// super.finish always runs.
			inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.finish();
	}
}
