package com.ralvanex.mobile.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

class DeleteCartConfirmClickListener implements View.OnClickListener {
	final DeleteCartClickListener deleteClick;
	private final Context context;

	DeleteCartConfirmClickListener(DeleteCartClickListener deleteClick,
			Context context) {
		this.deleteClick = deleteClick;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// Stored on the row so that DeleteCartCallback can dismiss it when the response arrives.
		deleteClick.view.progressDialog = ProgressDialog.show(context, "",
				"正在删除", false, false);
		co.c_2 client = new co.c_2();
		client.b("shop_client_android");
		cy.d_2 params = new cy.d_2();
		params.d("key", BaseApplication.getLoginKey());
		// The cart id is sent as a string. The whole cart line is deleted, not just one unit.
		params.d("cart_id", deleteClick.view.goods.getCart_id()
				+ "");
		client.a(da.c_2.a_2.POST, "https://www.shop.example/m/index.php?act=member_cart&op=cart_del", params,
				new DeleteCartCallback(this, context));
	}
}
