/*
 * Sends a click to the login screen when the stored login key is empty and to the favorites screen
 * otherwise. A null key takes the favorites branch because the check is "".equals.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

class FavoriteClickListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	FavoriteClickListener(final PersonalCenterActivity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		if ("".equals(BaseApplication.getLoginKey()))
			this.activity.startActivity(new Intent(this.activity,
					LoginActivity.class));
		else
			this.activity.startActivity(new Intent(this.activity,
					FavoriteActivity.class));
	}
}
