/*
 * Reaches the activity through parent.host, so the callback and its host must be set when the
 * button is clicked.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * Positive button of the add-to-cart re-login dialog; it opens LoginActivity.
 */
class AddToCartLoginListener implements View.OnClickListener {

	final AddToCartCallback parent;

	AddToCartLoginListener(AddToCartCallback callback) {
		this.parent = callback;
	}

	@Override
	public void onClick(View v) {
		// 跳转到登录页面
		parent.host.activity.startActivity(new Intent(parent.host.activity,
				LoginActivity.class));
	}
}
