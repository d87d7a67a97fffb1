/*
 * Lists orders that have order_state 40, fetched page by page from ApiUrls.orderListUrl. Each
 * request posts the login key, the state filter, the page size as "page" and the page number as
 * "curpage". A full reload on resume goes to OrderRefreshCallback, and a load-more request goes to
 * OrderListCallback. Both receive this activity.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.Order;
import com.ralvanex.mobile.lib.XListView;
import com.ralvanex.mobile.lib.StatusBarHelper;

import java.util.ArrayList;

import app.order.OrderListAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

public class OrderHistoryActivity extends ImmerseStatusBarActivity implements XListView.IXListViewListener {
	Button backButton;
	XListView listView;
	OrderListAdapter adapter;
	ArrayList<Order> orders;
	/**
	 * When true, onResume skips the automatic reload.
	 */
	boolean loading;
	ProgressDialog progressDialog;
	/**
	 * One-based page number sent as "curpage"; loadOrders resets it to 1.
	 */
	int pageIndex = 1;
	/**
	 * Number of orders per page, sent under the "page" key.
	 */
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_history);
		StatusBarHelper.setTranslucentStatus(true, this);
		backButton = (Button) findViewById(R.id.order_history_back_button);
		listView = (XListView) findViewById(R.id.order_history_listview);
		listView.setXListViewListener(this);
		// Both pull gestures start disabled; only onLoadMore issues a request, and it uses
		// whatever pageIndex currently holds.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		backButton.setOnClickListener(new OrderHistoryBackListener(this));
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		HttpUtils httpClient = new HttpUtils();
		httpClient.configUserAgent("mall_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("order_state", "40");
		// With defaults this sends page=10 and curpage=1.
		params.addBodyParameter("page",	String.valueOf(pageSize));
		params.addBodyParameter("curpage",String.valueOf(pageIndex));
		httpClient.send(HttpMethod.POST, ApiUrls.orderListUrl,	params, new OrderListCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from page one each time the screen comes back, unless a load is flagged as
		// running.
		if (!loading) {
			loadOrders();
		}
	}

	private void loadOrders() {
		loading = false;
		pageIndex = 1;
		HttpUtils httpClient = new HttpUtils();
		httpClient.configUserAgent("mall_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("order_state", "40");
		params.addBodyParameter("page",String.valueOf(pageSize));
		params.addBodyParameter("curpage",String.valueOf(pageIndex));
		httpClient.send(HttpMethod.POST,ApiUrls.orderListUrl, params, new OrderRefreshCallback(this));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 with RESULT_OK triggers a fresh reload from page one.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			loadOrders();
		}
	}
}
