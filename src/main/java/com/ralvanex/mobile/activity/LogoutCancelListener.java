/*
 * Negative button of the logout confirmation dialog built by LogoutClickListener; it leaves the
 * session and the views untouched.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class LogoutCancelListener implements View.OnClickListener {
	
	final LogoutClickListener logoutListener;
	
	LogoutCancelListener(LogoutClickListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	@Override
	public void onClick(final View v) {
		// 不采取任何操作
	}
}
