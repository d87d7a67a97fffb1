/*
 * Sends signed-out users to login. Otherwise it opens the security center for a result.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

class SecurityCenterClickListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	SecurityCenterClickListener(final PersonalCenterActivity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		// Request code 9 identifies this launch when the result returns to the activity.
		if ("".equals(BaseApplication.getLoginKey()))
			this.activity
					.startActivity(new Intent(this.activity, LoginActivity.class));
		else
			this.activity.startActivityForResult(
					new Intent(this.activity, SecurityCenterActivity.class), 9);
	}
}
