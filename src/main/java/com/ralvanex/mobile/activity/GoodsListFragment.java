/*
 * Shows one category's goods in a paged XListView and fetches each page from the goods list API;
 * the response callbacks fill goodsList, rebuild the adapter and advance page. The first load and
 * category changes go through GoodsListRefreshCallback, a pull refresh restarts at page 1 through
 * GoodsListPullRefreshCallback, and load-more appends through GoodsListLoadMoreCallback.
 */
package com.ralvanex.mobile.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.order.GoodsAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.Goods;
import com.ralvanex.mobile.lib.XListView;

import java.util.ArrayList;
import app.network.ApiUrls;

public final class GoodsListFragment extends Fragment implements XListView.IXListViewListener {
	private static final String CONTENT_KEY = "TestFragment:Content";
	/**
	 * Next page to request. It starts at 1 and only a callback whose response reports more data
	 * raises it; e.g. after page 1 loads with more available, page becomes 2 and load-more then
	 * asks for curpage=2.
	 */
	int page = 1;
	XListView listView;
	private int pageSize = 10;
	ArrayList<Goods> goodsList;
	GoodsAdapter adapter;
	private String category;
	GoodsAdapter.GoodsCountListener listener;
	ArrayList<Goods> initialGoods;
	/**
	 * Set by the callbacks from the response and saved under the "isPullDown" bundle key; it
	 * decides whether load-more is enabled.
	 */
	boolean hasMore;

	/**
	 * Category, listener and initial goods are plain fields; of the fragment's state, only
	 * goodsList and hasMore go into the saved bundle.
	 */
	public static GoodsListFragment newInstance(final String category, final GoodsAdapter.GoodsCountListener listener,
			final ArrayList<Goods> initialGoods) {
		final GoodsListFragment fragment = new GoodsListFragment();
		fragment.listener = listener;
		fragment.category = category;
		fragment.initialGoods = initialGoods;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.containsKey(CONTENT_KEY)) {
			this.goodsList = (ArrayList<Goods>) savedInstanceState.getSerializable(CONTENT_KEY);
			this.hasMore = savedInstanceState.getBoolean("isPullDown");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A restored or already loaded list is shown again without a request; otherwise the
		// current page is fetched.
		if (this.goodsList != null) {
			adapter = new GoodsAdapter(goodsList, initialGoods, getActivity(), listener, false);
			this.listView.setAdapter(this.adapter);
			this.adapter.notifyDataSetChanged();
		} else {
			this.loadGoods();
		}
	}

	public void updateCategory(final String category, final GoodsAdapter.GoodsCountListener listener,
			final ArrayList<Goods> initialGoods) {
		this.listener = listener;
		this.category = category;
		this.initialGoods = initialGoods;
		// Resetting to page 1 first means the refresh callback replaces the list with the new
		// category's first page.
		this.page = 1;
		this.loadGoods();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final LayoutInflater inflater2 = LayoutInflater.from(getActivity());
		final View v = inflater2.inflate(R.layout.goodlist_fragment, null);
		this.listView = (XListView) v.findViewById(R.id.goodlist_fragment_listview);
		this.listView.setXListViewListener(this);
		if (this.hasMore) {
			this.listView.setPullLoadEnable(true);
		} else {
			this.listView.setPullLoadEnable(false);
		}
		this.listView.setPullRefreshEnable(false);
		return v;
	}

	private void loadGoods() {
		final HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		// The query carries the category as gc_id, the page to fetch as curpage and the page size
		// of 10 as page.
		final String url = ApiUrls.goodsListUrl + "&gc_id=" + category + "&curpage="
				+ page + "&page=" + pageSize;
		client.send(HttpMethod.GET, url, new GoodsListRefreshCallback(this));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(CONTENT_KEY, goodsList);
		outState.putBoolean("isPullDown", hasMore);
	}

	@Override
	public void onRefresh() {
		this.page = 1;
		final HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		final String url = ApiUrls.goodsListUrl + "&gc_id=" + category + "&curpage="
				+ page + "&page=" + pageSize;
		client.send(HttpMethod.GET, url, new GoodsListPullRefreshCallback(this));
	}

	@Override
	public void onLoadMore() {
		final HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		final String url = ApiUrls.goodsListUrl + "&gc_id=" + category + "&curpage="
				+ page + "&page=" + pageSize;
		client.send(HttpMethod.GET, url, new GoodsListLoadMoreCallback(this));
	}
}
