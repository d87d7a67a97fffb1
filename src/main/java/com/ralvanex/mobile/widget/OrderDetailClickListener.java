/*
 * Opens OrderDetailActivity for the order of an OrderStoreView, passing the id, state, pay_sn, the
 * canRefund flag and the order's goods list as extras. The context must be an Activity, because it
 * is cast for startActivityForResult with request code 1.
 */
package com.ralvanex.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.OrderDetailActivity;

class OrderDetailClickListener implements View.OnClickListener {
	final OrderStoreView storeView;
	private final Context context;

	OrderDetailClickListener(OrderStoreView storeView, Context context) {
		this.storeView = storeView;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		((Activity) context).startActivityForResult(
				new Intent(context, OrderDetailActivity.class)
						.putExtra(
								"id",
								storeView.store.getOrder_id())
						.putExtra("state", storeView.store.getOrder_state())
						.putExtra("pay_sn", storeView.store.getOrder_sn())
						.putExtra("can_refund", storeView.canRefund)
						.putParcelableArrayListExtra(
								"goods",
								storeView.store.getExtend_order_goods()), 1);
	}

}
