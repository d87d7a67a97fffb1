/*
 * Cancel-button handler for the re-login prompt shown by OrdersRefreshCallback; clicking it takes
 * no action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class RefreshCancelListener implements View.OnClickListener {

	final OrdersRefreshCallback parent;

	RefreshCancelListener(OrdersRefreshCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
	}

}
