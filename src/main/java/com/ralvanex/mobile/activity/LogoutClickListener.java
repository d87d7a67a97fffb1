/*
 * Uses the login button's label as the session state. When the label reads the login text, the
 * click opens the login screen; otherwise it shows a confirmation dialog before logging out.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class LogoutClickListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	LogoutClickListener(final PersonalCenterActivity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		final CharSequence key = this.activity.loginButton.getText();
		// UserInfoCallback sets this label to the logout text after a good profile load, and both
		// callbacks set it back to the login text when the session is lost. The label must stay in
		// step with those callbacks.
		if (key.equals("登录")) {
			final Intent intent = new Intent(this.activity, LoginActivity.class);
			this.activity.startActivity(intent);
		} else
			// 显示注销提示框
			new AlertDialogBuilder(this.activity)
					.build()
					.setMessage("是否退出当前账号?")
					.setNegativeButton("取消", new LogoutCancelListener(this))
					.setPositiveButton("确定", new LogoutConfirmListener(this))
					.show();
	}
}
