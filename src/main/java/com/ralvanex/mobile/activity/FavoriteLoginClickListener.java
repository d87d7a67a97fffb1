/*
 * Login button of the re-login dialog shown by GoodsFavoriteCallback; a click opens LoginActivity
 * from the callback's goods activity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class FavoriteLoginClickListener implements View.OnClickListener {

	final GoodsFavoriteCallback parent;

	FavoriteLoginClickListener(GoodsFavoriteCallback callback) {
		parent = callback;
	}

	@Override
	public void onClick(View v) {
		// 跳转到登录页面
		parent.host.startActivity(new Intent(parent.host, LoginActivity.class));
	}
}
