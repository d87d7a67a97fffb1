/*
 * Positive button listener for OrderListCallback's re-login dialog; a click opens LoginActivity
 * from OrderHistoryActivity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class OrderListLoginListener implements View.OnClickListener {

	final OrderListCallback owner;

	OrderListLoginListener(OrderListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity,
				LoginActivity.class));
	}
}
