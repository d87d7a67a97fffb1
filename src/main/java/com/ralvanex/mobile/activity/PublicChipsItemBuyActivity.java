/*
 * Shows a purchase page for one item. The web address, title, "child_id" and "goods_id" all come
 * from the launching intent. JavaScript is enabled, then the "url" extra is loaded into the inner
 * view of a pull-to-refresh container. The back, add-to-cart and share buttons, the error handler
 * and the web view client each receive this activity, so they share its package-private fields.
 * onPause stops loading, and finish hides the soft keyboard before closing.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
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
 * Suppresses the lint warning about enabling JavaScript for the whole activity.
 */
@SuppressLint({ "SetJavaScriptEnabled" })

/**
 * 类名称：PublicChipsItemBuyActivity
 * 包名：com.ralvanex.mobile.activity
 * 显示分类拼夕夕详细界面
 */
public class PublicChipsItemBuyActivity extends ImmerseStatusBarActivity {

	ProgressWebView webView;
	TextView nameView;
	PullToRefreshWebView refreshWebView;
	Button backButton;
	Button addCartButton;
	Button shareButton;
	Button favoriteButton;
	// Copied from the intent extras in onCreate; each stays null when its extra is absent.
	String childId;
	String goodsId;
	boolean loadedFlag;
	boolean favoriteFlag;
	ProgressDialog progressDialog;
	// Starts at 1 and is package-private, so the listener objects given this activity can read or
	// change it.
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
		// 设置布局
		setContentView(R.layout.public_chips_item_buy);
		StatusBarHelper.setTranslucentStatus(true, this);
		// 实例化
		backButton = (Button) this.findViewById(R.id.public_chips_item_buy_back_button);
		addCartButton = (Button) this.findViewById(R.id.public_chips_item_buy_add_cart_button);
		shareButton = (Button) this.findViewById(R.id.public_chips_item_buy_share_button);
		favoriteButton = (Button) this.findViewById(R.id.public_chips_item_buy_favorite_button);
		nameView = (TextView) this.findViewById(R.id.public_chips_item_buy_name);
		refreshWebView = (PullToRefreshWebView) findViewById(R.id.public_chips_item_buy_webview);
		webView = (ProgressWebView) refreshWebView.getRefreshableView();
		childId = this.getIntent().getStringExtra("child_id");
		goodsId = this.getIntent().getStringExtra("goods_id");
		nameView.setText(this.getIntent().getStringExtra("name"));
		// 可使用JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// 加载给定的URL
		webView.loadUrl(this.getIntent().getStringExtra("url"));
		// 监听
	    webView.setErrorHander(new PublicChipsItemBuyReloadListener(this));
		webView.setWebViewClient(new PublicChipsItemBuyWebViewClient(this));
		backButton.setOnClickListener(new PublicChipsItemBuyBackListener(this));
		addCartButton.setOnClickListener(new PublicChipsItemBuyClickListener(this));
		shareButton.setOnClickListener(new ItemBuyShareClickListener(this));
	}

	@Override
	public void finish() {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// getCurrentFocus can return null; the empty catch absorbs that failure so
			// super.finish always runs.
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.finish();
	}
}
