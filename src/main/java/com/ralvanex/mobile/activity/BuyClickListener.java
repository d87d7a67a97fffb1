/*
 * Starts a purchase from the goods page; with no login key it only opens LoginActivity. Otherwise
 * it posts either a special-sale buy step or an add-to-cart request. It hands the reply to
 * BuySpecialCallback or AddToCartCallback, with a non-cancelable progress dialog that the callback
 * dismisses.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import app.network.ApiUrls;

class BuyClickListener implements View.OnClickListener {

	final GoodsActivity activity;

	BuyClickListener(GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String loginKey = BaseApplication.getLoginKey();
		// An empty login key means no user is logged in, so no request is sent.
		if ("".equals(loginKey)) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
			// The activity's isFieldSale flag chooses between the two request paths and their
			// callbacks.
			if (activity.isFieldSale) {
				@SuppressWarnings("deprecation")
				final ProgressDialog dialog = ProgressDialog.show(activity, "",
						"正在参加特卖", false, false);
				HttpUtils client = new HttpUtils();
				client.configUserAgent("mall_client_android");
				RequestParams params = new RequestParams();
				params.addBodyParameter("key", BaseApplication.getLoginKey());
				// cart_id joins goods id and quantity with a bar, so goods 42 with quantity 3 is
				// sent as "42|3". BuySpecialCallback rebuilds the same string for the pay screen.
				params.addBodyParameter("cart_id", activity.goodsId + "|"
						+ activity.quantity);
				params.addBodyParameter("ifcart", "0");

				client.send(HttpMethod.POST,
						ApiUrls.buyStep1Url,
						params, new BuySpecialCallback(this, dialog));
			} else {
				@SuppressWarnings("deprecation")
				final ProgressDialog dialog = ProgressDialog.show(activity, "",
						"正在添加购物车", false, false);
				HttpUtils client = new HttpUtils();
				client.configUserAgent("mall_client_android");
				RequestParams params = new RequestParams();
				params.addBodyParameter("key", BaseApplication.getLoginKey());
				params.addBodyParameter("goods_id", activity.goodsId);
				params.addBodyParameter("quantity", activity.quantity + "");

				client.send(HttpMethod.POST,
						ApiUrls.addCartUrl, params,
						new AddToCartCallback(this, dialog));
			}
		}

	}
}
