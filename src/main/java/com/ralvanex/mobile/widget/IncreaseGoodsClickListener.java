/*
 * Asks the server to raise one cart entry's quantity by one and passes the reply to
 * CartRefreshCallback. A progress dialog is kept on the CartGoodsView while the request runs.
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

class IncreaseGoodsClickListener implements View.OnClickListener {
	final CartGoodsView view;
	private final Context context;

	IncreaseGoodsClickListener(CartGoodsView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void onClick(View v) {

		view.progressDialog = ProgressDialog.show(context, "", "正在更新购物车数量", false,
				false);
		HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("cart_id", view.goods.getCart_id() + "");
		// The new quantity comes from the model, not from the edit box: with goods_num 2 the
		// request sends 3, and the local goods is not changed here.
		params.addBodyParameter("quantity", (view.goods.getGoods_num() + 1) + "");
		client.send(HttpMethod.POST,
				ApiUrls.editCartQuantityUrl, params,
				new CartRefreshCallback(this,context));
	}
}
