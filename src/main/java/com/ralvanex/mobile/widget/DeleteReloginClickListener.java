/*
 * Login button of the relogin dialog shown by DeleteCartCallback; it opens LoginActivity with the
 * stored context and does not retry the delete.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

class DeleteReloginClickListener implements View.OnClickListener {
	final DeleteCartCallback callback;
	private final Context context;

	DeleteReloginClickListener(DeleteCartCallback callback,
			Context context) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(context, LoginActivity.class));
	}
}
