/*
 * Click handler built with a CartListCallback that it stores but never uses.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class CartListCancelListener implements View.OnClickListener {

	final CartListCallback owner;

	CartListCancelListener(CartListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
