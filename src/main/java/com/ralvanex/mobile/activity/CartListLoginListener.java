/*
 * Opens LoginActivity, using the callback's own owner field as the Context, so that field must be
 * set.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class CartListLoginListener implements View.OnClickListener {

	final CartListCallback owner;

	CartListLoginListener(CartListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.startActivity(new Intent(owner.owner,
				LoginActivity.class));
	}
}
