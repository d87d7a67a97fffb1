/*
 * Handles the server's reply to a logout request for the PersonalCenterActivity reached through
 * logoutConfirmListener.logoutListener.activity. Both outcomes first dismiss that activity's
 * progress dialog if it is showing. Failures, non-200 codes, missing data and data other than 1
 * only show a retry toast. A confirmed logout clears the BaseApplication session fields and resets
 * the profile views to their signed-out texts. It then deletes stored UserLogin rows and the
 * cached avatar file, and clears the saved avatar flag.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.UserLogin;

import app.network.JsonUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Result of the logout POST; only a data value of 1 runs the full local logout.
 */
class LogoutConfirmCallback extends RequestCallBack<String> {
	
	/**
	 * The only route to the activity whose dialog, views and avatar path this callback reads and
	 * changes.
	 */
	final LogoutConfirmListener logoutConfirmListener;
	
	LogoutConfirmCallback(LogoutConfirmListener logoutConfirmListener) {
		super();
		
		this.logoutConfirmListener = logoutConfirmListener;
	}
	
	/**
	 * Network or HTTP failure: no session field, view or stored login is changed, so the user
	 * stays signed in locally.
	 */
	@Override
	public void onFailure(final HttpException e, final String s) {
		// 隐藏进度提示框
		if (this.logoutConfirmListener.logoutListener.activity.progressDialog != null
				&& this.logoutConfirmListener.logoutListener.activity.progressDialog.isShowing())
			this.logoutConfirmListener.logoutListener.activity.progressDialog.dismiss();

		Toast.makeText(this.logoutConfirmListener.logoutListener.activity, "暂时无法注销,请稍后再试.",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(final ResponseInfo<String> responseInfo) {
		final PersonalCenterActivity activity = this.logoutConfirmListener.logoutListener.activity;

		// 隐藏进度提示框
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();

		final String json = responseInfo.result;
		// Checks run in a fixed order: status code, login flag, data, then error. Each earlier
		// check returns before the later parsing runs.
		if (JsonUtils.parseCode(json) != 200) {
			// 服务器状态异常
			Toast.makeText(activity, "暂时无法注销,请稍后再试.",
					Toast.LENGTH_LONG).show();

			return;
		}

		final String loginFlag = JsonUtils.parseLogin(json);
		// A "0" login flag means already signed out on the server: local state and views are reset
		// without a dialog, but stored logins and the avatar file are left as they are.
		if ("0".equals(loginFlag)) {
			// 未登陆
			BaseApplication.setLoginKey("");
			BaseApplication.setDensity(0F);
			BaseApplication.setUsername("");
			BaseApplication.setActive(false);

			activity.avatarView
					.setImageResource(R.drawable.avator_default);
			activity.nameView.setText("未登录");
			activity.balanceView.setText("充值卡:");
			activity.depositView.setText("预存款:");
			activity.loveValueView.setText("爱心值:");

			activity.loginButton.setText("登录");

			return;
		}

		// Checked only after the login flag, so a signed-out reply resets the views even if it
		// carries no data.
		final String data = JsonUtils.parseDatas(json);
		if (data == null) {
			Toast.makeText(activity, "暂时无法注销,请稍后再试.",
					Toast.LENGTH_LONG).show();

			return;
		}

		// 获取错误信息, 如无错误范围为null
		final String error = JsonUtils.parseError(json);
		// A server error message takes precedence over the data value and is shown as sent;
		// nothing local is cleared in that case.
		if (error != null) {
			// 失败，需要进行相应处理
			Toast.makeText(activity, error, Toast.LENGTH_LONG)
					.show();
		} else {
			// Integer.valueOf accepts "1" or "0" but throws NumberFormatException on non-numeric
			// data, which is not caught here.
			if (Integer.valueOf(data) != 1) {
				// Any other number, for example 0, leaves the session fields, stored logins and
				// avatar file untouched.
				Toast.makeText(activity, "暂时无法注销,请稍后再试.",
						Toast.LENGTH_LONG).show();
			} else {
				// 清除用户信息
				BaseApplication.setLoginKey("");
				// The same reset as the signed-out branch: key and username emptied, density 0,
				// active false, before the views are changed.
				BaseApplication.setDensity(0F);
				BaseApplication.setUsername("");
				BaseApplication.setActive(false);

				activity.avatarView.setImageResource(R.drawable.avator_default);
				activity.nameView.setText("未登录");
				activity.balanceView.setText("充值卡:");
				activity.depositView.setText("预存款:");
				activity.loveValueView.setText("爱心值:");

				activity.loginButton.setText("登录");

				try {
					// A database error is only logged; the in-memory logout above has already
					// taken effect.
					BaseApplication.database.deleteAll(UserLogin.class);
				} catch (final DbException e2) {
					e2.printStackTrace();
				}

				// 刪除頭像
				final File avatarFile = new File(activity.avatarTempPath0);
				// The exists() check skips deletion when no avatar was cached; the boolean
				// returned by delete() is not checked.
				if (avatarFile.exists())
					avatarFile.delete();

				// False makes the next profile load download the avatar instead of reusing a file.
				activity.saveAvatarFlag(false);
			}
		}
	}
}
