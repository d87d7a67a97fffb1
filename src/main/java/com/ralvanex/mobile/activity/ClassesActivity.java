/*
 * Category screen: a JavaScript-enabled ProgressWebView inside a pull-to-refresh container loads
 * the goods-class page. Errors, navigation and search clicks go to listener classes given this
 * activity. A WebViewReceiver is built with the WebView and the same URL, registered for a custom
 * network-connect action, and unregistered in onDestroy.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.receiver.WebViewReceiver;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

@SuppressLint("SetJavaScriptEnabled")
public class ClassesActivity extends ImmerseStatusBarActivity {
	ProgressWebView webView;
	PullToRefreshWebView refreshView;
	Button searchButton;
	ProgressDialog loadingDialog;
	boolean isIndex;
	public long lastBackPressTime = 0;
	WebViewReceiver receiver;

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in onCreate. Unregistering a receiver that is not
		// registered throws IllegalArgumentException, so this must run only once per registration.
		unregisterReceiver(receiver);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classlist);
		statusBarHelper.setTranslucentStatus(true, ClassesActivity.this);

		searchButton = (Button) findViewById(R.id.classeslistsearch_button);
		refreshView = (PullToRefreshWebView) findViewById(R.id.classeslistwebview);
		webView = (ProgressWebView) refreshView.getRefreshableView();

		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		webView.loadUrl(ApiUrls.webGoodsClassUrl);
		webView.setErrorHander(new ClassesErrorHandler(this));
		webView.setWebViewClient(new ClassesWebViewClient(this));
		searchButton.setOnClickListener(new ClassesSearchClickListener(this));

		IntentFilter myFilter = new IntentFilter();
		receiver = new WebViewReceiver(webView,
				ApiUrls.webGoodsClassUrl);
		// Only broadcasts sent with exactly this action string reach the receiver.
		myFilter.addAction("android.intent.action.ralvanex_network_connect");
		registerReceiver(receiver, myFilter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Unlike BaseTabActivity, this checks for no parent and always treats back as a
		// double-press exit. lastBackPressTime starts at 0, so the first press always just shows
		// the toast.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
				System.gc();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
