/*
 * Shows a non-cancelable yes/no dialog before confirming receipt of the OrderStoreView's order;
 * only the positive button reaches ConfirmReceiveClickListener, which posts the request.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.view.View;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class ReceiveGoodsClickListener implements View.OnClickListener {
	/**
	 * Read through this listener by ConfirmReceiveClickListener and ConfirmReceiveCallback.
	 */
	final OrderStoreView storeView;
	private final Context context;

	ReceiveGoodsClickListener(OrderStoreView storeView, Context context) {
		this.storeView = storeView;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		new AlertDialogBuilder(context)
				.build()
				.setCancelable(false)
				.setMessage("是否确定收货")
				.setNegativeButton("否", new ReceiveCancelClickListener(this))
				.setPositiveButton("是",
						new ConfirmReceiveClickListener(this, context)).show();
	}

}
