/*
 * Shows one product page in a pull-to-refresh web view, with native back, cart, buy, share and
 * favorite buttons around it. onCreate reads the "id" and "url" extras and chooses the button
 * layout from the url. It then loads the page, exposes a JavaScript bridge and asks the server
 * whether the product is already a favorite. The favorite requests all post the login key from
 * BaseApplication with the product id, and each hands its reply to a callback built with this
 * activity. The listeners and callbacks reach fields such as favorited and quantity through that
 * reference.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.lib.StatusBarHelper;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

@SuppressLint("SetJavaScriptEnabled")
public class GoodsActivity extends ImmerseStatusBarActivity
{
    ProgressWebView webView;
    PullToRefreshWebView refreshLayout;
    Button backButton;
    boolean favorited;
    boolean loaded;
    String goodsId;
    Button addCartButton;
    Button carButton;
    Button shareButton;
    Button favoriteButton;
    View carIndexView;
    ProgressDialog progressDialog;
    boolean isFieldSale;
    /** Updated by javascript interface. */
    int quantity = 1;
    
    @Override
    protected void onPause()
    {
        super.onPause();
        webView.stopLoading();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.goods);
        StatusBarHelper.setTranslucentStatus(true, this);
        backButton = (Button) findViewById(R.id.goods_back_button);
        addCartButton = (Button) findViewById(R.id.goods_add_cart_button);
        shareButton = (Button) findViewById(R.id.goods_share_button);
        favoriteButton = (Button) findViewById(R.id.goods_favorite_button);
        carButton = (Button) findViewById(R.id.goods_car_button);
        carIndexView = (View) findViewById(R.id.goods_car_index);
        refreshLayout = (PullToRefreshWebView) this.findViewById(R.id.goods_webview);
        webView = (ProgressWebView)refreshLayout.getRefreshableView();
        // The cart index view is shown only if BaseApplication.enabled is true when the activity
        // is created. Nothing in this activity updates it later.
        if (BaseApplication.enabled)
        {
            carIndexView.setVisibility(View.VISIBLE);
        }
        else
        {
            carIndexView.setVisibility(View.GONE);
        }
        goodsId = getIntent().getStringExtra("id");
        // Field-sale mode is chosen by a plain substring test, so "special_fieldsale=1" anywhere
        // in the url switches it on. The url extra must be present or this call fails.
        if (getIntent().getStringExtra("url").contains("special_fieldsale=1")){
        	isFieldSale = true;
        }else{
        	isFieldSale = false;
        }
        // In field-sale mode the cart and favorite buttons are hidden and the add button gets the
        // field-sale label. Otherwise both buttons are shown and the label is the add-to-cart
        // text.
        if(isFieldSale){
        	carButton.setVisibility(View.GONE);
        	favoriteButton.setVisibility(View.GONE);
        	addCartButton.setText("现场购买");
        }else{
        	carButton.setVisibility(View.VISIBLE);
        	favoriteButton.setVisibility(View.VISIBLE);
        	addCartButton.setText("加入购物车");
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
        // Page scripts reach changeNumber through this bridge under the registered name. They can
        // do so only because JavaScript was turned on above.
        webView.addJavascriptInterface(new JsBridge(), "ralvanex");
        webView.setErrorHander(new GoodsReloadListener(this));
        webView.setWebViewClient(new GoodsWebViewClient(this));
        backButton.setOnClickListener(new GoodsBackClickListener(this));
        carButton.setOnClickListener(new GoodsCartClickListener(this));
        addCartButton.setOnClickListener(new BuyClickListener(this));
        shareButton.setOnClickListener(new GoodsShareClickListener(this));
        favoriteButton.setOnClickListener(new GoodsFavoriteClickListener(this));
        // Runs once per creation. The server's answer is handled asynchronously by
        // GoodsFavoriteStatusCallback, not here.
        checkFavorite();
    }
    
    private void checkFavorite()
    {
        // Each favorite request builds its own HttpUtils client with the same client user agent.
        // The login key and product id go as form body fields.
        HttpUtils client = new HttpUtils();
        client.configUserAgent("shop_client_android");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", BaseApplication.getLoginKey());
        params.addBodyParameter("goods_id", goodsId);
        client.send(HttpMethod.POST, 
            ApiUrls.checkFavoriteUrl, params, new GoodsFavoriteStatusCallback(this));
    }
    
    /**
     * Works like checkFavorite but posts to the add endpoint and replies to
     * GoodsFavoriteCheckCallback. It is package-private and final so the listener classes in this
     * package can call it.
     */
    final void addFavorite() {
		HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("goods_id", goodsId);
		client.send(HttpMethod.POST,
				ApiUrls.addFavoriteUrl, params, new GoodsFavoriteCheckCallback(this));
	}
    
    /**
     * Counterpart of addFavorite for removal. It posts to the remove endpoint and replies to
     * GoodsFavoriteCallback.
     */
    final void removeFavorite() {
        HttpUtils client = new HttpUtils();
        client.configUserAgent("shop_client_android");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", BaseApplication.getLoginKey());
        params.addBodyParameter("fav_id", goodsId);
        client.send(HttpMethod.POST,
            ApiUrls.removeFavoriteUrl, params, new GoodsFavoriteCallback(this));
    }
    
    @Override
	public void finish() {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus returns null when no view has focus, and the exception that follows
			// is swallowed so super.finish still runs.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
		super.finish();
	}
    
    final class JsBridge {
        @JavascriptInterface
        public void changeNumber(int quantity){
            // Stores whatever number the page sends, with no range check, so zero or negative
            // values are kept as given.
            GoodsActivity.this.quantity = quantity;
        }
    }
    
}
