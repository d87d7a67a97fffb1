package com.ralvanex.mobile.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

class IncreaseGoodsClickListener implements View.OnClickListener {
	final CartGoodsView view;
	private final Context context;

	IncreaseGoodsClickListener(CartGoodsView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void onClick(View v) {

		// Stored on the row; the same field holds the delete dialog.
		view.progressDialog = ProgressDialog.show(context, "", "正在更新购物车数量", false,
				false);
		co.c_2 client = new co.c_2();
		client.b("shop_client_android");
		cy.d_2 params = new cy.d_2();
		params.d("key", BaseApplication.getLoginKey());
		params.d("cart_id", view.goods.getCart_id() + "");
		// Sends the new absolute quantity, not a step: goods_num 2 sends "3". goods_num itself is
		// not changed here.
		params.d("quantity", (view.goods.getGoods_num() + 1) + "");
		client.a(da.c_2.a_2.POST,
				"https://www.shop.example/m/index.php?act=member_cart&op=cart_edit_quantity", params,
				new CartRefreshCallback(this,context));
	}
}
