package com.ralvanex.mobile.activity;

import android.view.View;

class CartCancelClickListener2 implements View.OnClickListener {

	final CartListCallback owner;

	CartCancelClickListener2(CartListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
