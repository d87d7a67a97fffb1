/*
 * Positive-button listener for OrderCreateResponseHandler's re-login dialog. A click starts
 * LoginActivity from the owner's PayActivity without finishing it.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class OrderLoginRedirectListener implements View.OnClickListener {
	final OrderCreateResponseHandler owner;

	OrderLoginRedirectListener(OrderCreateResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity, LoginActivity.class));
	}
}
