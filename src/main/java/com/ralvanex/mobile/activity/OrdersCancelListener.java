/*
 * Cancel-button handler for the re-login prompt shown by OrdersLoadCallback; clicking it takes no
 * action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class OrdersCancelListener implements View.OnClickListener {

	final OrdersLoadCallback parent;

	OrdersCancelListener(OrdersLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
	}

}
