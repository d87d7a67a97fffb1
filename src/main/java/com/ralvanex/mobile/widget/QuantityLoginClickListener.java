/*
 * Login handler for the re-login dialog that QuantityUpdateCallback shows; it opens LoginActivity
 * from the stored context.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

/**
 * 购物车商品数量更新时"重新登录弹出框"点击登录
 */
class QuantityLoginClickListener implements View.OnClickListener {

	private final Context context;
	final QuantityUpdateCallback callback;
	
	QuantityLoginClickListener(QuantityUpdateCallback callback, Context context) {
		this.callback = callback;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		// 跳转到登录界面
		context.startActivity(new Intent(context, LoginActivity.class));
	}
}
