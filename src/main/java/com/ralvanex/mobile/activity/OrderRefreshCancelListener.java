/*
 * Negative button listener for OrderRefreshCallback's re-login dialog; clicking it does nothing.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class OrderRefreshCancelListener implements View.OnClickListener {

	final OrderRefreshCallback owner;

	OrderRefreshCancelListener(OrderRefreshCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}

}
