/*
 * Opens LoginActivity from the orders fragment when the login button of the re-login prompt raised
 * by OrdersLoadCallback is clicked.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class OrdersLoginListener implements View.OnClickListener {

	final OrdersLoadCallback parent;

	OrdersLoginListener(OrdersLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.fragment.startActivity(new Intent(this.parent.fragment.getActivity(), LoginActivity.class));
	}

}
