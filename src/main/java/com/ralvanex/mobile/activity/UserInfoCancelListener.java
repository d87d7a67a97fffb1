package com.ralvanex.mobile.activity;

import android.view.View;

class UserInfoCancelListener implements View.OnClickListener {
	
	final UserInfoCallback userInfoCallback;
	
	UserInfoCancelListener(UserInfoCallback context) {
		this.userInfoCallback = context;
	}
	
	@Override
	public void onClick(View v) {
		
	}

}
