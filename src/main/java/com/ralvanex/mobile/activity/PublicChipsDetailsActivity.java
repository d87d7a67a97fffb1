/*
 * Shows a page in a pull-to-refresh web view, loading the address from the launching intent's
 * "url" extra with JavaScript and zoom turned on. Loading errors go to
 * PublicChipsDetailsReloadListener and navigation to PublicChipsDetailWebViewClient, and each is
 * given this activity. onPause stops any load in progress, and finish hides the soft keyboard
 * before closing.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.widget.ProgressWebView;
import com.ralvanex.mobile.lib.StatusBarHelper;

/**
 * Placed before the class, this suppresses the lint warning about enabling JavaScript for the
 * whole activity.
 */
@SuppressLint({ "SetJavaScriptEnabled" })

/**
 * 类名称：PublicChipsDetailsActivity
 * 包名：com.ralvanex.mobile.activity
 * 显示分类拼夕夕详细界面
 */
public class PublicChipsDetailsActivity extends ImmerseStatusBarActivity {

	ProgressWebView webView;
	PullToRefreshWebView refreshWebView;
	Button backButton;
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
		setContentView(R.layout.public_chips_detail);
		StatusBarHelper.setTranslucentStatus(true, this);
		// 实例化
		backButton = (Button) findViewById(R.id.public_chips_detail_back_button);
		refreshWebView = (PullToRefreshWebView) findViewById(R.id.public_chips_detail_webview);
		// The ProgressWebView is the inner view of the pull-to-refresh container, so settings and
		// loading go through it and not through the wrapper.
		webView = (ProgressWebView) refreshWebView.getRefreshableView();
		// 可使用JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// 支持缩放
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		// 加载给定的URL
		webView.loadUrl(getIntent().getStringExtra("url"));
		// 监听
		webView.setErrorHander(new PublicChipsDetailsReloadListener(this));
		webView.setWebViewClient(new PublicChipsDetailWebViewClient(this));
		backButton.setOnClickListener(new PublicChipsDetailsBackListener(this));
	}

	@Override
	public void finish() {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
			// getCurrentFocus returns null when no view has focus. The empty catch absorbs the
			// resulting exception so that super.finish always runs.
			inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.finish();
	}
}
