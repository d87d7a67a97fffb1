/*
 * Cancel handler for the re-login dialog; its onClick is empty, so it does nothing of its own.
 */
package com.ralvanex.mobile.widget;

import android.view.View;

/**
 * 购物车商品数量更新时"重新登录弹出框"点击取消
 */
class QuantityCancelClickListener implements View.OnClickListener {

	final QuantityUpdateCallback callback;
	
	QuantityCancelClickListener(QuantityUpdateCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
	}
}
