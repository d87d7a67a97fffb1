/*
 * Home screen: a pull-to-refresh scroll view that holds a home-page web view, two image banners
 * and a hot-goods grid, with a search box and a scan button above them. onCreate loads the home
 * url and starts three asynchronous requests, one per banner and one for hot goods. It also
 * registers a receiver for a custom network-connect broadcast, tied to the same web view.
 * IndexWebViewClient routes links tapped in the home page to native activities instead of loading
 * them in place. A separate error web view stays hidden until a load fails.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.receiver.WebViewReceiver;
import com.ralvanex.mobile.widget.CustomScrollView;
import com.ralvanex.mobile.widget.GridViewForScrollView;
import com.ralvanex.mobile.widget.ImageCycleView;
import com.ralvanex.mobile.widget.ProgressWebView;
import com.ralvanex.mobile.widget.WebErrorViewClient;

import app.order.HotGoodsAdapter;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.net.URLDecoder;
import app.network.ApiUrls;

public class IndexActivity extends BaseTabActivity {

	PullToRefreshScrollView refreshLayout;
	CustomScrollView scrollView;
	ImageCycleView activityBanner;
	ImageCycleView topBanner;

	WebView indexWebView;
	LinearLayout hotGoodsLayout;
	HotGoodsAdapter helper;
	boolean goBackPending;
	GridViewForScrollView hotGoodsGrid;
	Button qrButton;
	EditText searchEdit;
	ProgressWebView errorWebView;
	ProgressDialog progressDialog;
	boolean paused;
	RelativeLayout topBar;
	WebViewReceiver receiver;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.index);
		qrButton = (Button) this.findViewById(R.id.index_qr_button);
		errorWebView = (ProgressWebView) this
				.findViewById(R.id.index_error_webview);
		refreshLayout = (PullToRefreshScrollView) this
				.findViewById(R.id.index_scrollview);
		scrollView = (CustomScrollView) refreshLayout.getRefreshableView();
		indexWebView = (WebView) this.findViewById(R.id.index_webview0);
		hotGoodsLayout = (LinearLayout) this
				.findViewById(R.id.index_hot_goods_layout);
		hotGoodsGrid = (GridViewForScrollView) this
				.findViewById(R.id.index_hot_goods_gridview);
		searchEdit = (EditText) this.findViewById(R.id.index_search_edittext);
		topBar = (RelativeLayout) this.findViewById(R.id.index_topbar);
		topBanner = (ImageCycleView) this.findViewById(R.id.index_adv0);
		activityBanner = (ImageCycleView) this.findViewById(R.id.index_adv1);
		// The error view starts hidden, and onReceivedError uses that GONE state to decide whether
		// to show it.
		errorWebView.setVisibility(View.GONE);
		indexWebView.getSettings().setJavaScriptEnabled(true);
		indexWebView.loadUrl(ApiUrls.homeUrl);
		indexWebView.getSettings().setUserAgentString(
				"shop_client_android");
		// TYPE_NULL stops the box from taking typed text, so a tap reaches the click listener
		// instead of starting input.
		searchEdit.setInputType(InputType.TYPE_NULL);
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
		searchEdit.requestFocus();
		searchEdit.setOnClickListener(new IndexSearchClickListener(this));
		qrButton.setOnClickListener(new IndexScanClickListener(this));
		errorWebView.setErrorHander(new IndexWebLoadListener(this));
		indexWebView.setWebViewClient(new IndexWebViewClient(indexWebView));
		IntentFilter filter = new IntentFilter();
		// The receiver gets the home web view and base url. onDestroy unregisters it once,
		// matching this single registration; a second unregister would throw.
		receiver = new WebViewReceiver(indexWebView,
				ApiUrls.mobileBaseUrl);
		filter.addAction("android.intent.action.ralvanex_network_connect");
		registerReceiver(receiver, filter);
		scrollView.setOnCustomScroolChangeListener(new IndexScrollListener(
				this));
		refreshLayout.setOnRefreshListener(new IndexRefreshListener(this));
		loadBanner(ApiUrls.topBannerUrl, topBanner);
		loadBanner(ApiUrls.activityBannerUrl, activityBanner);
		loadHotGoods();
	}

	/**
	 * Fires an asynchronous GET for the hot goods list. The reply goes to HotGoodsCallback, which
	 * receives this activity.
	 */
	final void loadHotGoods() {
		HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		client.send(HttpMethod.GET, ApiUrls.homeHotGoodsUrl,
				new HotGoodsCallback(this));
	}

	/**
	 * Serves both banners: the target view travels with BannerCallback, so each reply fills the
	 * view it was requested for.
	 */
	final void loadBanner(String url, ImageCycleView imageCycleView) {
		HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		client.send(HttpMethod.GET, url, new BannerCallback(this,
				imageCycleView));
	}

	/**
	 * 广告页面点击事件
	 */
	ImageCycleView.ImageCycleListener bannerListener = new IndexBannerClickListener(
			this);

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	/**
	 * Keeps its own reference to the home web view, which onPageFinished uses for goBack.
	 */
	class IndexWebViewClient extends WebErrorViewClient {
		WebView webView;

		public IndexWebViewClient(WebView view) {
			super();
			webView = view;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Only the first error loads the bundled 404 page. Later errors while it is already
			// visible change nothing.
			if (errorWebView.getVisibility() == View.GONE) {
				errorWebView.setVisibility(View.VISIBLE);
				errorWebView.loadUrl("file:///android_asset/404.html");
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The branches are tested in order with substring matches. The specific goods_list
			// forms must therefore stay ahead of the plain "op=goods_list" test, which would
			// otherwise catch them. Every routed branch returns true, so the home web view never
			// loads those links itself.
			if (url.contains("op=goods_list&tese_id=")) {
				try {
					// The title is everything after the first "title=", including any later
					// parameters; "...&tese_id=5&title=Sale" gives "Sale". Without "title=", index
					// 1 throws and the exception is swallowed. No screen opens, but the link is
					// still consumed.
					String title = url.split("title=")[1];
					startActivity(new Intent(IndexActivity.this,
							GoodListActivity.class).putExtra("url", url)
							.putExtra("title", URLDecoder.decode(title, "utf8")));
				} catch (Exception e) {

				}
				return true;
			} else if (url.contains("op=goods_list&keyword=")) {
				try {
					// Takes everything after "keyword=", so "...&keyword=shoes&page=2" passes
					// "shoes&page=2" to the search screen.
					String keyword = url.split("keyword=")[1];
					startActivity(new Intent(IndexActivity.this,
							SearchResultActivity.class).putExtra("name",
							URLDecoder.decode(keyword, "utf8")));
				} catch (Exception e) {

				}
				return true;
			} else if (url.contains("op=goods_list")) {
				startActivity(new Intent(IndexActivity.this,
						GoodListActivity.class).putExtra("url", url));
				return true;
			} else if (url.contains("op=special")
					|| url.contains("act=activity")) {
				startActivity(new Intent(IndexActivity.this, TopicActivity.class)
						.putExtra("url", url));
				return true;
			} else if (url.contains("act=crowd_home")) {
				startActivity(new Intent(IndexActivity.this,
						PublicChipsListActivity.class).putExtra("url", url));
				return true;
			} else if (url.contains("op=goods_detail")) {
				// If the url has no "goods_id=", goodsId stays null and GoodsActivity still opens,
				// with a null id extra.
				String goodsId = null;
				try {
					goodsId = url.split("goods_id=")[1];
				} catch (Exception e) {

				}
				startActivity(new Intent(IndexActivity.this, GoodsActivity.class)
						.putExtra("url", url).putExtra("id", goodsId));
				return true;
			} else if (url.contains("act=cms&op=list")) {
				// With a title, the news list gets the decoded title. Without one, it opens with
				// only the url.
				if (url.contains("title=")) {
					try {
						String title = url.split("title=")[1];
						startActivity(new Intent(IndexActivity.this,
								NewsListActivity.class)
								.putExtra("url", url)
								.putExtra("title", URLDecoder.decode(title, "utf8")));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					startActivity(new Intent(IndexActivity.this,
							NewsListActivity.class).putExtra("url", url));
				}
				return true;
			} else if (url.contains("act=cms&op=show")) {
				startActivity(new Intent(IndexActivity.this,
						NewsContentActivity.class).putExtra("url", url));
				return true;
			} else if (url.contains("act=privacy&op=other")) {
				// Without a title, the about screen receives the fixed default title instead.
				if (url.contains("title=")) {
					try {
						String title = url.split("title=")[1];
						startActivity(new Intent(IndexActivity.this,
								AboutContentActivity.class)
								.putExtra("url", url)
								.putExtra("title", URLDecoder.decode(title, "utf8")));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					startActivity(new Intent(IndexActivity.this,
							AboutContentActivity.class).putExtra("url", url)
							.putExtra("title", "示例商城"));
				}
				return true;
			} else {
				// Links that match no pattern fall through to WebErrorViewClient's handling.
				return super.shouldOverrideUrlLoading(webView, url);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Ends the pull-to-refresh indicator on every finished page, whether or not a refresh
			// started the load.
			refreshLayout.onRefreshComplete();
			// When goBackPending is set, the finished load is followed by one back step. The flag
			// is then cleared so the step happens only once.
			if (goBackPending) {
				webView.goBack();
				goBackPending = false;
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
	}
}
