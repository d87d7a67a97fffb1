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

import adapter.OrderAdapter;
import httpclient.HttpClient;
import httpmodel.RequestParams;
import httprequest.HttpConstants;

import java.util.ArrayList;

public class OrdersFragment extends Fragment implements XListView.XListViewListener {
	Button button;
	XListView listView;
	int page = 1;
	private int pageSize = 10;
	OrderAdapter adapter;
	ArrayList<RalvanexOrder> orders;
	boolean loading;
	ProgressDialog progressDialog;

	public static OrdersFragment newInstance() {
		OrdersFragment fragment = new OrdersFragment();
		return fragment;
	}

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		@SuppressWarnings("static-access")
		View view = inflater.from(q())
				.inflate(R.layout.orders, null);
		listView = (XListView) view.findViewById(R.id.orders_listview);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		return view;
	}

	@Override
	public void I() {
		super.I();
		this.refreshOrders();
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		HttpClient httpClient = new HttpClient();
		httpClient.setClientName("shop_client_android");
		RequestParams params = new RequestParams();
		params.put("key", BaseApplication.getLoginKey());
		params.put("order_state", "40");
		params.put("page", pageSize + "");
		params.put("curpage", page + "");
		httpClient.request(
				HttpConstants.HttpMethod.POST,
				"http://www.shop.example/m/index.php?act=member_order&op=order_list",
				params, new OrdersLoadCallback(this));
	}

	private void refreshOrders() {
		loading = true;
		page = 1;
		HttpClient httpClient = new HttpClient();
		httpClient.setClientName("shop_client_android");
		RequestParams params = new RequestParams();
		params.put("key", BaseApplication.getLoginKey());
		params.put("order_state", "40");
		params.put("page", pageSize + "");
		params.put("curpage", page + "");
		httpClient.request(
				HttpConstants.HttpMethod.POST,
				"http://www.shop.example/m/index.php?act=member_order&op=order_list",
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
