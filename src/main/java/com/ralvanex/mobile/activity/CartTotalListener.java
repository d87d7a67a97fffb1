/*
 * Keeps a running cart total by adding each reported price change and showing the sum with two
 * decimals.
 */
package com.ralvanex.mobile.activity;

import java.text.DecimalFormat;

import app.order.ShoppingCarAdapter;

class CartTotalListener implements ShoppingCarAdapter.OnPriceChangeListener {

	final CartListCallback owner;

	CartTotalListener(CartListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onPriceChanged(float price) {
		// The price is added rather than assigned, so a total of 10 and a price of 2.5 displays as
		// 12.50.
		owner.owner.total += price;
		DecimalFormat df = new DecimalFormat("0.00");
		owner.owner.totalView.setText("\uffe5" + df.format(owner.owner.total));
	}
}
