/*
 * Shows a paged list of goods fetched over HTTP and keeps a running total and saving for the goods
 * the user picks. The teseId extra chooses the list: 0 gives the recommended goods, any other
 * value gives the goods of that special category. onCreate wires the views and listeners, and
 * onResume starts the first fetch only once, guarded by needLoad. loadGoods and onLoadMore build
 * the same query URL and differ only in which callback receives the response. CountListener is the
 * hook the goods adapter calls as items are added or removed; it adjusts total and save and
 * redraws both labels.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.order.GoodsAdapter;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.Goods;
import com.ralvanex.mobile.data.GoodsClass;
import com.ralvanex.mobile.lib.XListView;
import com.ralvanex.mobile.lib.StatusBarHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import app.network.ApiUrls;

public class SaleGoodsListActivity extends ImmerseStatusBarActivity implements
		XListView.IXListViewListener {

	XListView goodsListView;
	Button backButton, payButton;
	TextView totalView, saveView, titleView;

	/**
	 * Running sums changed only by CountListener; they start at 0 and go down again as goods are
	 * removed.
	 */
	float total, save;

	/**
	 * specialId 0 means no teseId extra was passed, and it selects the recommended-goods query.
	 */
	int pageCount, specialId;
	/**
	 * curPage and pageSize go straight into the query string as curpage and page.
	 */
	int curPage = 1, pageSize = 10;

	ArrayList<Goods> goodsList;
	ArrayList<GoodsClass> goodsClasses;
	ArrayList<Goods> selectedGoods;
	/**
	 * Guards onResume so the list is fetched on the first resume and not again when the user
	 * returns from another screen.
	 */
	boolean needLoad = true;
	GoodsAdapter priceTracker;

	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sale_goodlist);
		StatusBarHelper.setTranslucentStatus(true, this);
		// Defaults to 0 when the extra is absent, which the URL builders treat as the recommended
		// list.
		specialId = getIntent().getIntExtra("teseId", 0);

		backButton = (Button) findViewById(R.id.sale_goods_back_button);
		payButton = (Button) findViewById(R.id.sale_goods_pay_button);
		totalView = (TextView) findViewById(R.id.sale_goods_total_value);
		saveView = (TextView) findViewById(R.id.sale_goods_save_value);
		titleView = (TextView) findViewById(R.id.sale_goods_title);
		goodsListView = (XListView) findViewById(R.id.sale_goods_listview);

		titleView.setText(getIntent().getStringExtra("title"));

		goodsListView.setXListViewListener(this);
		// Both pull gestures start disabled, so onLoadMore fires only after something else enables
		// pull-to-load.
		goodsListView.setPullLoadEnable(false);
		goodsListView.setPullRefreshEnable(false);

		goodsList = new ArrayList<Goods>();

		backButton.setOnClickListener(new SaleGoodsBackClickListener(this));
		payButton.setOnClickListener(new SaleGoodsAddToCartClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needLoad)
			loadGoods();
		// Cleared after every resume, so only the first resume after creation loads.
		needLoad = false;
	}

	private void loadGoods() {
		HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		String url;
		// Example: specialId 0 and curPage 1 append &is_commend=1&curpage=1&page=10, while
		// specialId 5 appends &tese_id=5&curpage=1&page=10.
		if (specialId == 0)
			url = ApiUrls.goodsListUrl + "&is_commend=1&curpage=" + curPage + "&page=" + pageSize;
		else
			url = ApiUrls.goodsListUrl + "&tese_id=" + specialId + "&curpage=" + curPage + "&page=" + pageSize;
		client.send(HttpMethod.GET, url, new SaleGoodsLoadCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// needLoad is already false after the first resume; setting it again keeps a later
			// resume from refetching after request code 1 returns.
			needLoad = false;
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		String url;
		if (specialId == 0)
			url = ApiUrls.goodsListUrl + "&is_commend=1&curpage=" + curPage + "&page=" + pageSize;
		else
			url = ApiUrls.goodsListUrl + "&tese_id=" + specialId + "&curpage=" + curPage + "&page=" + pageSize;
		// Same URL as loadGoods; only the callback differs, so the callback alone decides how the
		// returned page is merged with goodsList.
		client.send(HttpMethod.GET, url, new SaleGoodsLoadMoreCallback(this));
	}

	/**
	 * Receives price and saving deltas for each goods item and formats both sums with two
	 * decimals, e.g. total 12.5 prints as ￥12.50.
	 */
	class CountListener implements GoodsAdapter.GoodsCountListener {

		@Override
		public void onGoodsAdded(float price, float save) {
			total += price;
			// Qualified with the outer class because the parameter save shadows the field of the
			// same name.
			SaleGoodsListActivity.this.save += save;
			DecimalFormat df = new DecimalFormat("0.00");
			totalView.setText("￥"
					+ df.format(total));
			saveView.setText("￥"
					+ df.format(SaleGoodsListActivity.this.save));
		}

		@Override
		public void onGoodsRemoved(float price, float save) {
			total -= price;
			SaleGoodsListActivity.this.save -= save;
			DecimalFormat df = new DecimalFormat("0.00");
			totalView.setText("￥"
					+ df.format(total));
			saveView.setText("￥"
					+ df.format(SaleGoodsListActivity.this.save));
		}

	}

}
