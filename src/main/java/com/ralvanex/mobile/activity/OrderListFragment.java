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

import app.order.RalvanexOrderAdapter;
import http.HttpClient;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.RalvanexOrder;
import com.ralvanex.mobile.lib.XListView;
import message.RequestParams;
import request.HttpConstants;

import java.util.ArrayList;

public class OrderListFragment extends Fragment implements XListView.XListViewListener {

    ArrayList<RalvanexOrder> orders;
    RalvanexOrderAdapter adapter;
    XListView listView;
    Button button;
    boolean refreshing;
    int page = 1;

    private int pageSize = 10;

    ProgressDialog loadingDialog;

    public static OrderListFragment newInstance() {
	OrderListFragment frag = new OrderListFragment();
	return frag;
    }

    @Override
    public void a(Bundle savedInstanceState) {
	super.a(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	LayoutInflater inflaters = LayoutInflater.from(q());
	View view = inflaters.inflate(R.layout.orders, null);
	listView = (XListView) view.findViewById(R.id.orders_listview);
	listView.setXListViewListener(this);
	listView.setPullLoadEnable(false);
	listView.setPullRefreshEnable(false);
	return view;
    }

    @Override
    public void I() {
	super.I();
	loadFirstPage();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

	HttpClient client = new HttpClient();
	client.setUserAgent("shop_client_android");
	RequestParams params = new RequestParams();
	params.addParam("key", BaseApplication.getLoginKey());
	params.addParam("order_state", "20");
	params.addParam("page", new StringBuilder(String.valueOf(pageSize)).toString());
	params.addParam("curpage", new StringBuilder(String.valueOf(page)).toString());

	client.send(HttpConstants.HttpMethod.POST, "http://www.shop.example/m/index.php?act=member_order&op=order_list", params, new OrderListLoadMoreCallback(this));
    }

    private void loadFirstPage() {
	refreshing = true;
	page = 1;
	HttpClient client = new HttpClient();
	client.setUserAgent("shop_client_android");
	RequestParams params = new RequestParams();
	params.addParam("key", BaseApplication.getLoginKey());
	params.addParam("order_state", "30");
	params.addParam("page", new StringBuilder(String.valueOf(pageSize)).toString());
	params.addParam("curpage", new StringBuilder(String.valueOf(page)).toString());
	client.send(HttpConstants.HttpMethod.POST, "http://www.shop.example/m/index.php?act=member_order&op=order_list", params, new OrderListResponseCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	switch (requestCode) {
	case 1:
	    switch (resultCode) {
	    case Activity.RESULT_OK:
		loadFirstPage();
		break;
	    default:
		break;
	    }
	default:
	    break;
	}
    }

}
