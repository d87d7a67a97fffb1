package com.ralvanex.mobile.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

class ConfirmReceiveClickListener implements View.OnClickListener {
	final ReceiveGoodsClickListener receiveClick;
	private final Context context;

	ConfirmReceiveClickListener(ReceiveGoodsClickListener receiveClick,
			Context context) {
		this.receiveClick = receiveClick;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// This dialog cannot be cancelled by the user. ConfirmReceiveCallback dismisses it on both
		// the failure and the success path.
		final ProgressDialog progressDialog = ProgressDialog.show(context, "",
				"正在确定", false, false);
		co.c_2 client = new co.c_2();
		client.b("shop_client_android");
		cy.d_2 params = new cy.d_2();
		params.d("key", BaseApplication.getLoginKey());
		// Uses the order id of the store row whose receive button was pressed.
		params.d("order_id", receiveClick.storeView.store.getOrder_id());
		client.a(da.c_2.a_2.POST,
				"https://www.shop.example/m/index.php?act=member_order&op=order_receive", params,
				new ConfirmReceiveCallback(this, progressDialog, context));
	}

}
