/*
 * Opens LoginActivity from the orders fragment when the login button of the re-login prompt raised
 * by OrdersRefreshCallback is clicked.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class RefreshLoginListener implements View.OnClickListener {

	final OrdersRefreshCallback parent;

	RefreshLoginListener(OrdersRefreshCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.fragment.startActivity(new Intent(this.parent.fragment.getActivity(), LoginActivity.class));
	}

}
