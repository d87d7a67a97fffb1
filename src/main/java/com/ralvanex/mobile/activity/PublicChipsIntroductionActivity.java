/*
 * Shows an item introduction page. The title comes from the "name" extra and the page from the
 * "url" extra, while the "id" extra is kept in itemId. Unlike the sibling screens, it leaves
 * JavaScript at the WebView default, which is off. The back and share buttons, the load-error
 * handler and the web view client all receive this activity, which holds their shared fields.
 * onPause stops loading, and finish hides the keyboard first.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.widget.ProgressWebView;
import com.ralvanex.mobile.lib.StatusBarHelper;

/**
 * 类名称：PublicChipsIntroductionActivity
 * 包名：com.ralvanex.mobile.activity
 * 显示分类拼夕夕详细界面
 */
public class PublicChipsIntroductionActivity extends ImmerseStatusBarActivity {
	ProgressWebView webView;
	TextView nameView;
	PullToRefreshWebView refreshWebView;
	Button backButton;
	Button shareButton;
	/**
	 * These package-private fields start at their defaults, with pageState at 1. The same-package
	 * objects built in onCreate can reach them.
	 */
	String itemId;
	boolean loadedFlag;
	boolean shareFlag;
	ProgressDialog progressDialog;
	int pageState = 1;
	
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
		setContentView(R.layout.public_chips_introduction);
		StatusBarHelper.setTranslucentStatus(true, this);
		// 实例化
		backButton = (Button) this.findViewById(R.id.public_chips_introduction_back_button);
		shareButton = (Button) this.findViewById(R.id.public_chips_introduction_share_button);
		nameView = (TextView) this.findViewById(R.id.public_chips_introduction_name);
		refreshWebView =(PullToRefreshWebView) this.findViewById(R.id.public_chips_introduction_webview);
		// Settings and loading go through the inner web view, not through the pull-to-refresh
		// wrapper.
		webView = (ProgressWebView) refreshWebView.getRefreshableView();
		itemId = this.getIntent().getStringExtra("id");
		nameView.setText(this.getIntent().getStringExtra("name"));
		// 加载给定的URL
		webView.loadUrl(this.getIntent().getStringExtra("url"));
		// 监听
	    webView.setErrorHander(new PublicChipsIntroductionReloadListener(this));
		webView.setWebViewClient(new PublicChipsIntroductionWebViewClient(this));
		backButton.setOnClickListener(new PublicChipsIntroductionBackListener(this));
		shareButton.setOnClickListener(new IntroductionShareClickListener(this));
	}
	
	@Override
	public void finish() {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// The empty catch covers getCurrentFocus returning null, so the activity still
			// finishes when nothing has focus.
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.finish();
	}
}
