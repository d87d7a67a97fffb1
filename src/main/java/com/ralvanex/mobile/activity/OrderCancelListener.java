/*
 * Negative-button listener for the re-login dialog raised by OrderCreateResponseHandler; its click
 * body performs no action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class OrderCancelListener implements View.OnClickListener {
	final OrderCreateResponseHandler owner;

	OrderCancelListener(OrderCreateResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}

}
