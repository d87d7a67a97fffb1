/*
 * Positive button of the session-lost dialog raised by UserInfoCallback; it opens the login screen
 * from the personal center activity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class UserInfoReloginListener implements View.OnClickListener {
	
	final UserInfoCallback userInfoCallback;
	
	UserInfoReloginListener(UserInfoCallback userInfoCallback) {
		this.userInfoCallback = userInfoCallback;
	}

	@Override
	public void onClick(View v) {
		userInfoCallback.activity.startActivity(new Intent(userInfoCallback.activity, LoginActivity.class));
	}

}
