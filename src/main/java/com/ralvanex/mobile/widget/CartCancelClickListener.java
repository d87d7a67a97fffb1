package com.ralvanex.mobile.widget;

import android.view.View;

/**
 * 购物车商品刷新callback点击取消
 */
class CartCancelClickListener implements View.OnClickListener {

	final CartRefreshCallback callback;
	
	CartCancelClickListener(CartRefreshCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
	}
}
