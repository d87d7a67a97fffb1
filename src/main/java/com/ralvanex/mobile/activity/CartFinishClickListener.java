/*
 * Click handler that finishes ShoppingCartActivity, closing the cart screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class CartFinishClickListener implements View.OnClickListener {

	final ShoppingCartActivity owner;

	CartFinishClickListener(ShoppingCartActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
