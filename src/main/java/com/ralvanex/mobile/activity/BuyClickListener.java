package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

import httpclient.HttpClient;
import httpconfig.HttpConstants;
import httpdata.RequestParams;

/**
 * Buy button. Without a login key it sends the user to login; otherwise isFieldSale picks a
 * special-sale purchase or adding to the cart.
 */
class BuyClickListener implements View.OnClickListener {

	final GoodsActivity activity;

	BuyClickListener(GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String loginKey = BaseApplication.getLoginKey();
		// Only an empty key counts as logged out here.
		if ("".equals(loginKey)) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
			if (activity.isFieldSale) {
				@SuppressWarnings("deprecation")
				final ProgressDialog dialog = ProgressDialog.show(activity, "",
						"正在参加特卖", false, false);
				HttpClient client = new HttpClient();
				client.setAppId("mall_client_android");
				RequestParams params = new RequestParams();
				params.put("key", BaseApplication.getLoginKey());
				// Joins id and quantity with a bar, e.g. goods 42 and quantity 3 give "42|3".
				// BuySpecialCallback forwards the same format.
				params.put("cart_id", activity.goodsId + "|"
						+ activity.quantity);
				params.put("ifcart", "0");

				client.send(HttpConstants.HttpMethod.POST,
						"https://www.mall.example/m/index.php?act=member_buy&op=buy_step1",
						params, new BuySpecialCallback(this, dialog));
			} else {
				@SuppressWarnings("deprecation")
				final ProgressDialog dialog = ProgressDialog.show(activity, "",
						"正在添加购物车", false, false);
				HttpClient client = new HttpClient();
				client.setAppId("mall_client_android");
				RequestParams params = new RequestParams();
				params.put("key", BaseApplication.getLoginKey());
				params.put("goods_id", activity.goodsId);
				// Quantity is sent as its decimal text.
				params.put("quantity", activity.quantity + "");

				client.send(HttpConstants.HttpMethod.POST,
						"https://www.mall.example/m/index.php?act=member_cart&op=cart_add", params,
						new AddToCartCallback(this, dialog));
			}
		}

	}
}
