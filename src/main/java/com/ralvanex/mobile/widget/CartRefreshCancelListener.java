/*
 * Click handler built around a CartRefreshCallback for the cancel choice of the cart refresh
 * prompt.
 */
package com.ralvanex.mobile.widget;

import android.view.View;

/**
 * 购物车商品刷新callback点击取消
 */
class CartRefreshCancelListener implements View.OnClickListener {

	final CartRefreshCallback callback;
	
	CartRefreshCancelListener(CartRefreshCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
	}
}
