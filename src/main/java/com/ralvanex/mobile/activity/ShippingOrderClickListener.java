/*
 * Opens MyOrderActivity with index 2 when a login key is stored, and the login screen when the key
 * is empty. The sibling order listeners pass 1 and 3.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

class ShippingOrderClickListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	ShippingOrderClickListener(final PersonalCenterActivity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		if ("".equals(BaseApplication.getLoginKey()))
			this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
		else
			this.activity.startActivity(new Intent(this.activity, MyOrderActivity.class).putExtra("index", 2));
	}
}
