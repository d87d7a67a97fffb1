/*
 * Click handler for the login choice of the cart refresh prompt. It starts LoginActivity from the
 * Context given at construction, which must be able to start activities.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

/**
 * 购物车商品刷新callback点击登录
 */
class CartRefreshLoginListener implements View.OnClickListener {

	private final Context context;
	final CartRefreshCallback callback;
	
	CartRefreshLoginListener(CartRefreshCallback callback, Context context) {
		this.callback = callback;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		// 跳转到登录界面
		context.startActivity(new Intent(context, LoginActivity.class));
	}
}
