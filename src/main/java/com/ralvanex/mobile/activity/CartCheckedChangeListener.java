/*
 * Passes changes of the cart's select-all checkbox to the cart adapter, but only when the user
 * pressed it, so programmatic setChecked calls don't reselect every item.
 */
package com.ralvanex.mobile.activity;

import android.widget.CompoundButton;

class CartCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final ShoppingCartActivity owner;

	CartCheckedChangeListener(ShoppingCartActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (owner.cartAdapter != null) {
			if (owner.selectAll.isPressed()) {
				// 只响应用户手动点击
				owner.cartAdapter.selectAll(isChecked);
			}
		}
	}
}
