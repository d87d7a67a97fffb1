/*
 * Lowers a cart goods quantity by one on the server. It does not change the local model. It posts
 * the login key, the cart id and the new quantity to the edit cart URL, and QuantityUpdateCallback
 * applies the reply. For a count of 3 it sends 2.
 */
package com.ralvanex.mobile.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

/**
 * 购物车页面商品数量减1的按钮点击监听
 */
class QuantityDecreaseListener implements View.OnClickListener {

	final CartGoodsView goodsView;
	private final Context context;
	
	QuantityDecreaseListener(CartGoodsView goodsView, Context context) {
		this.goodsView = goodsView;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		// 如果商品数量为1，则不可减，直接返回
		if(goodsView.goods.getGoods_num() == 1){
			return;
		}
		//弹出progressDialog
		goodsView.progressDialog = ProgressDialog.show(
				context, 
				"", 
				"正在更新购物车数量", 
				false, 
				false);
		// 请求服务器，更新
		HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("cart_id", String.valueOf(goodsView.goods.getCart_id()));
		// 提交给服务器的数量为当前商品数量减1
		params.addBodyParameter("quantity", String.valueOf(goodsView.goods.getGoods_num() - 1));
		client.send(HttpMethod.POST, ApiUrls.editCartQuantityUrl, 
				params, new QuantityUpdateCallback(this, context));
	}
}
