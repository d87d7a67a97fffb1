/*
 * Flips the select-all checkbox on click and applies the new state to every cart item through the
 * adapter; nothing happens until a loaded cart list has created the adapter.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class CartSelectAllClickListener implements View.OnClickListener {

	final ShoppingCartActivity owner;

	CartSelectAllClickListener(ShoppingCartActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.cartAdapter != null) {
			if (owner.selectAll.isChecked()) {
				owner.selectAll.setChecked(false);
				owner.cartAdapter.selectAll(false);
			} else {
				owner.selectAll.setChecked(true);
				owner.cartAdapter.selectAll(true);
			}
		}
	}
}
