package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.CartGoodsView;

/**
 * Selection changes from order goods items are ignored here.
 */
class GoodsItemListener implements CartGoodsView.SelectionListener {
	final OrderCreateResponseHandler owner;

	GoodsItemListener(OrderCreateResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onSelectChanged(boolean selected) {

	}
}
