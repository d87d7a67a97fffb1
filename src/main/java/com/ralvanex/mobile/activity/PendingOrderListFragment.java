/*
 * Same paged order list as the general order screen, but requested with order_state "10". Every
 * onResume calls loadFirstPage, and PendingOrderRefreshCallback replaces the list with page 1.
 * Pull-to-load calls onLoadMore, and PendingOrderLoadMoreCallback appends the next page. Both
 * callbacks work directly on the fields orders, adapter, listView and page, so those fields are
 * shared with them rather than private.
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

import app.order.RalvanexOrderAdapter;
import com.lidroid.xutils.HttpUtils;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.RalvanexOrder;
import com.ralvanex.mobile.lib.XListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;
import app.network.ApiUrls;

public class PendingOrderListFragment extends Fragment implements XListView.XListViewListener {

    ArrayList<RalvanexOrder> orders;
    RalvanexOrderAdapter adapter;
    XListView listView;
    Button button;
    boolean refreshing;
    /**
     * Page number sent as "curpage". It is 1 after each reload and moves up only when a reply says
     * more pages exist.
     */
    int page = 1;

    /**
     * Goes out as the "page" parameter; the actual page number travels separately in "curpage".
     */
    private int pageSize = 10;

    ProgressDialog loadingDialog;

    public static PendingOrderListFragment newInstance() {
	PendingOrderListFragment frag = new PendingOrderListFragment();
	return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	LayoutInflater inflaters = LayoutInflater.from(getActivity());
	View view = inflaters.inflate(R.layout.orders, null);
	listView = (XListView) view.findViewById(R.id.orders_listview);
	listView.setXListViewListener(this);
	// Loading more is switched on by a callback once a reply reports further pages.
	// Pull-to-refresh stays off, so onRefresh is not triggered from the list.
	listView.setPullLoadEnable(false);
	listView.setPullRefreshEnable(false);
	return view;
    }

    @Override
    public void onResume() {
	super.onResume();
	loadFirstPage();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

	// Uses a new client per request, with the same user agent and body fields as loadFirstPage,
	// but with the current page value.
	HttpUtils client = new HttpUtils();
	client.configUserAgent("shop_client_android");
	RequestParams params = new RequestParams();
	params.addBodyParameter("key", BaseApplication.getLoginKey());
	params.addBodyParameter("order_state", "10");
	params.addBodyParameter("page", String.valueOf(pageSize));
	params.addBodyParameter("curpage", String.valueOf(page));

	client.send(HttpMethod.POST, ApiUrls.orderListUrl, params, new PendingOrderLoadMoreCallback(this));
    }

    /**
     * Setting page back to 1 first makes sure the reload asks for the first page even after
     * several load-more calls.
     */
    private void loadFirstPage() {
	refreshing = true;
	page = 1;
	HttpUtils client = new HttpUtils();
	client.configUserAgent("shop_client_android");
	RequestParams params = new RequestParams();
	params.addBodyParameter("key", BaseApplication.getLoginKey());
	params.addBodyParameter("order_state", "10");
	params.addBodyParameter("page", String.valueOf(pageSize));
	params.addBodyParameter("curpage", String.valueOf(page));
	client.send(HttpMethod.POST, ApiUrls.orderListUrl, params, new PendingOrderRefreshCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// A result for request code 1 reloads page 1 only when it is RESULT_OK; every other
	// combination is ignored.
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
