/*
 * Login button of the re-login dialog shown by BuySpecialCallback; a click opens LoginActivity
 * from the goods activity reached through the callback's host listener.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class SpecialLoginClickListener implements View.OnClickListener {

	final BuySpecialCallback parent;

	SpecialLoginClickListener(BuySpecialCallback callback) {
		this.parent = callback;
	}

	@Override
	public void onClick(View v) {
		// 跳转到登录页面
		parent.host.activity.startActivity(new Intent(parent.host.activity,
				LoginActivity.class));
	}
}
