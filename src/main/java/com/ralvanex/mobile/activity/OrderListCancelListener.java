/*
 * Negative button listener for OrderListCallback's re-login dialog; its click does nothing.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class OrderListCancelListener implements View.OnClickListener {

	final OrderListCallback owner;

	OrderListCancelListener(OrderListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}

}
