/*
 * Negative button of the session-lost dialog raised by UserInfoCallback; clicking it takes no
 * action of its own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class UserInfoCancelListener implements View.OnClickListener {
	
	final UserInfoCallback userInfoCallback;
	
	UserInfoCancelListener(UserInfoCallback userInfoCallback) {
		this.userInfoCallback = userInfoCallback;
	}
	
	@Override
	public void onClick(View v) {
		
	}

}
