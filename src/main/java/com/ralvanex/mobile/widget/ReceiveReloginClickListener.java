/*
 * Login button of the relogin dialog shown by ConfirmReceiveCallback; it opens LoginActivity and
 * does not retry the receipt request.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

class ReceiveReloginClickListener implements View.OnClickListener {
	final ConfirmReceiveCallback callback;
	private final Context context;

	ReceiveReloginClickListener(ConfirmReceiveCallback callback,
			Context context) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(context, LoginActivity.class));
	}
}
