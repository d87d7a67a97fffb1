/*
 * Shows the user's orders in an XListView and fetches them page by page with POST requests to the
 * order list endpoint. Every resume, and a RESULT_OK reply to request code 1, calls refreshOrders,
 * which resets paging and lets OrdersRefreshCallback replace the list. onLoadMore asks for the
 * current page, and OrdersLoadCallback appends that page. Both callbacks write straight into the
 * shared fields orders, adapter, page and listView, and they advance page only when the server
 * reports more data.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.RalvanexOrder;
import com.ralvanex.mobile.lib.XListView;

import app.order.RalvanexOrderAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;
import app.network.ApiUrls;

public class OrdersFragment extends Fragment implements XListView.XListViewListener {
	Button button;
	XListView listView;
	/**
	 * The next page to request, starting at 1. refreshOrders resets it, and the callbacks
	 * increment it only when the reply says more pages exist.
	 */
	int page = 1;
	private int pageSize = 10;
	RalvanexOrderAdapter adapter;
	ArrayList<RalvanexOrder> orders;
	boolean loading;
	ProgressDialog progressDialog;

	public static OrdersFragment newInstance() {
		OrdersFragment fragment = new OrdersFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		@SuppressWarnings("static-access")
		View view = inflater.from(getActivity())
				.inflate(R.layout.orders, null);
		listView = (XListView) view.findViewById(R.id.orders_listview);
		listView.setXListViewListener(this);
		// Both pull gestures start disabled. A callback turns load-more on only when the server
		// reports further pages.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		this.refreshOrders();
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		HttpUtils httpClient = new HttpUtils();
		httpClient.configUserAgent("shop_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("order_state", "40");
		// The page parameter carries the page size of 10, and curpage carries the page number.
		// After a refresh that has more data, page is 2, so this asks for curpage=2 with 10 per
		// page.
		params.addBodyParameter("page", pageSize + "");
		params.addBodyParameter("curpage", page + "");
		httpClient.send(
				HttpMethod.POST,
				ApiUrls.orderListUrl,
				params, new OrdersLoadCallback(this));
	}

	private void refreshOrders() {
		loading = true;
		page = 1;
		HttpUtils httpClient = new HttpUtils();
		httpClient.configUserAgent("shop_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("order_state", "40");
		params.addBodyParameter("page", pageSize + "");
		params.addBodyParameter("curpage", page + "");
		httpClient.send(
				HttpMethod.POST,
				ApiUrls.orderListUrl,
				params, new OrdersRefreshCallback(this));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			this.refreshOrders();
		}
	}

}
