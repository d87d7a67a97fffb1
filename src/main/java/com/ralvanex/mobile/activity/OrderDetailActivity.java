/*
 * Shows one order as a server-rendered web page and offers return, receive and cancel buttons
 * depending on the order. The order id, numeric state, goods list and a refund flag come from the
 * launching intent. The page address is built from ApiUrls.showOrderUrl, the order id and the
 * current login key. Whenever a screen started from here returns RESULT_OK, the same page is
 * reloaded.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.OrderGoods;
import com.ralvanex.mobile.widget.ProgressWebView;
import com.ralvanex.mobile.lib.StatusBarHelper;

import java.util.ArrayList;
import app.network.ApiUrls;

public class OrderDetailActivity extends ImmerseStatusBarActivity {

	Button backButton;
	Button returnButton;
	Button receiveButton;
	Button cancelButton;
	ProgressWebView webView;
	PullToRefreshWebView refreshWebView;
	
	/**
	 * Order id sent as order_id in the detail page query.
	 */
	String orderId;
	/**
	 * Order state from the "state" extra; defaults to 0, which hides all three action buttons.
	 */
	int state;
	ProgressDialog progressDialog;
	/**
	 * Goods of the order, read from the "goods" parcelable extra.
	 */
	ArrayList<OrderGoods> goods;

	@Override
	protected void onPause() {
		super.onPause();
		// Stops any page still loading when the screen leaves the foreground.
		webView.stopLoading();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		StatusBarHelper.setTranslucentStatus(true, this);
		state = getIntent().getIntExtra("state", 0);
		orderId = getIntent().getStringExtra("id");
		goods = getIntent().getParcelableArrayListExtra("goods");
		backButton = (Button) findViewById(R.id.order_detail_back_button);
		refreshWebView = (PullToRefreshWebView) findViewById(R.id.order_detail_webview);
		webView = (ProgressWebView) refreshWebView.getRefreshableView();
		// Query string is appended to showOrderUrl, so that address must already contain a query
		// for "&order_id" to parse. Example: order "88" gives showOrderUrl + "&order_id=88&key=" +
		// the login key.
		webView.loadUrl(ApiUrls.showOrderUrl + "&order_id="
				+ orderId
				+ "&key="
				+ BaseApplication.getLoginKey());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setErrorHander(new OrderDetailReloadListener(this));
		webView.setWebViewClient(new DetailWebViewClient(this));
		returnButton = (Button) findViewById(R.id.order_detail_return_button);
		receiveButton = (Button) findViewById(R.id.order_detail_recieve_button);
		cancelButton = (Button) findViewById(R.id.order_detail_cancel_button);
		// State 10 shows only cancel, 30 shows return and receive, 20 and 40 show only return. Any
		// other value leaves the layout's own visibility unchanged.
		switch (state) {
		case 0:
			returnButton.setVisibility(View.GONE);
			receiveButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			break;
		case 10:
			returnButton.setVisibility(View.GONE);
			receiveButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
			break;
		case 20:
			returnButton.setVisibility(View.VISIBLE);
			receiveButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			break;
		case 30:
			returnButton.setVisibility(View.VISIBLE);
			receiveButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);
			break;
		case 40:
			returnButton.setVisibility(View.VISIBLE);
			receiveButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			break;
		}
		// Overrides whatever the switch chose for the return button: it is shown only when
		// "can_refund" is true. For example, state 20 without the flag ends up with no visible
		// buttons.
		if(getIntent().getBooleanExtra("can_refund", false)){
			returnButton.setVisibility(View.VISIBLE);
		}else{
			returnButton.setVisibility(View.GONE);
		}

		backButton.setOnClickListener(new OrderDetailBackListener(this));
		returnButton.setOnClickListener(new OrderRefundClickListener(this));
		receiveButton.setOnClickListener(new ReceiveConfirmClickListener(this));
		cancelButton.setOnClickListener(new CancelOrderClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads on any request code, so every child screen that reports success refreshes the
		// order page.
		if (resultCode == RESULT_OK) {
			webView.loadUrl(ApiUrls.showOrderUrl + "&order_id="
					+ orderId
					+ "&key="
					+ BaseApplication.getLoginKey());
		}
	}
}
