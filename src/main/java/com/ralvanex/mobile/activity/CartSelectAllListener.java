/*
 * Receives the adapter's report of whether every item is checked and copies it onto the activity's
 * select-all checkbox, reached through the owning CartListCallback.
 */
package com.ralvanex.mobile.activity;

import app.order.ShoppingCarAdapter;

class CartSelectAllListener implements ShoppingCarAdapter.OnAllCheckedListener {

	final CartListCallback owner;

	CartSelectAllListener(CartListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onAllChecked(boolean flag) {
		owner.owner.selectAll.setChecked(flag);
	}
}
