/*
 * Sends a click to the login screen when the stored login key is empty, and otherwise to address
 * management with the boolean extra "hide" set to true.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

class AddressManageClickListener implements View.OnClickListener {

	final PersonalCenterActivity activity;
	
	AddressManageClickListener(PersonalCenterActivity context) {
		this.activity = context;
	}
	
	@Override
	public void onClick(View v) {
		// The test is written as "".equals, so a null key does not count as empty and goes to
		// address management.
		if ("".equals(BaseApplication.getLoginKey())) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
			activity.startActivity(new Intent(activity, AddressManageActivity.class).putExtra("hide", true));
		}
	}

}
