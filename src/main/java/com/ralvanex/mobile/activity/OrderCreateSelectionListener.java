/*
 * Keeps an OrderCreateResponseHandler reference and implements CartGoodsView.SelectionListener
 * with an empty body, so selection toggles change no order state.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.CartGoodsView;

/**
 * Selection changes from order goods items are ignored here.
 */
class OrderCreateSelectionListener implements CartGoodsView.SelectionListener {
	final OrderCreateResponseHandler owner;

	OrderCreateSelectionListener(OrderCreateResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onSelectChanged(boolean selected) {

	}
}
