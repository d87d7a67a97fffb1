/*
 * Click listener for the whole order row with an empty handler, so a tap on the row has no effect.
 */
package com.ralvanex.mobile.widget;

import android.view.View;

/**
 * 订单商品item点击,不做处理
 */
class OrderGoodsItemClickListener implements View.OnClickListener {

	final OrderGoodsView item;
	
	OrderGoodsItemClickListener(OrderGoodsView item) {
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
	}
}
