/*
 * Loads the signed-in member's profile into the personal center, then the avatar. After dismissing
 * the progress dialog when showLoading is set, it checks the response code, login flag, data block
 * and error field in turn. A lost session clears the stored login state and offers re-login. Good
 * data updates BaseApplication and the profile views and switches the button to logout. The avatar
 * then comes from the cached temp file when the activity's avatar flag marks it valid; otherwise
 * AvatorDownloadCallback downloads it and sets that flag.
 */
package com.ralvanex.mobile.activity;

import android.text.Html;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.PersonalInfo;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.network.JsonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class UserInfoCallback extends RequestCallBack<String> {

	final PersonalCenterActivity activity;

	UserInfoCallback(final PersonalCenterActivity context) {
		super();

		this.activity = context;
	}

	@Override
	public void onFailure(final HttpException e, final String s) {
		// 隐藏进度提示框
		if (this.activity.showLoading && this.activity.progressDialog != null
				&& this.activity.progressDialog.isShowing())
			this.activity.progressDialog.dismiss();

		// Cleared so that later replies skip the dialog check.
		this.activity.showLoading = false;

		Toast.makeText(this.activity, "暂时无法获取用户信息,请稍后再试.",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(final ResponseInfo<String> responseInfo) {
		// 隐藏进度提示框
		if (this.activity.showLoading && this.activity.progressDialog != null
				&& this.activity.progressDialog.isShowing())
			this.activity.progressDialog.dismiss();

		final String json = responseInfo.result;
		// The early returns below leave showLoading unchanged; only the failure callback and the
		// full success path clear it.
		if (JsonUtils.parseCode(json) != 200) {
			// 服务器状态异常
			Toast.makeText(this.activity, "暂时无法获取用户信息,请稍后再试.",
					Toast.LENGTH_LONG).show();

			return;
		}

		final String loginFlag = JsonUtils.parseLogin(json);
		// This is the same session-loss reset as in AvatorUploadCallback, but the dialog uses this
		// class's own re-login and cancel listeners.
		if ("0".equals(loginFlag)) {
			// 未登陆
			BaseApplication.setLoginKey("");
			BaseApplication.setDensity(0F);
			BaseApplication.setUsername("");
			BaseApplication.setActive(false);

			this.activity.avatarView
					.setImageResource(R.drawable.avator_default);
			this.activity.nameView.setText("未登录");
			this.activity.balanceView.setText("充值卡:");
			this.activity.depositView.setText("预存款:");
			this.activity.loveValueView.setText("爱心值:");

			this.activity.loginButton.setText("登录");

			new AlertDialogBuilder(this.activity)
					.build()
					.setMessage("您的账号已在别的设备登录，请重新登录")
					.setPositiveButton("登录", new UserInfoReloginListener(this))
					.setNegativeButton("取消", new UserInfoCancelListener(this))
					.setCancelable(true)
					.show();
			
			return;
		}

		final String data = JsonUtils.parseDatas(json);
		if (data == null) {
			Toast.makeText(this.activity, "暂时无法获取用户信息,请稍后再试.",
					Toast.LENGTH_LONG).show();

			return;
		}

		// 获取错误信息, 如无错误范围为null
		final String error = JsonUtils.parseError(json);
		// Unlike the other paths, the server's own error text is shown as the toast.
		if (error != null) {
			// 失败，需要进行相应处理
			Toast.makeText(this.activity, error, Toast.LENGTH_LONG).show();
		} else {
			try {
				final JSONObject dataObject = JSON.parseObject(data);

				final PersonalInfo info = JSON.parseObject(
						dataObject.getString("member_info"),
						PersonalInfo.class);

				// Each field is applied only when present, so a reply that lacks one leaves that
				// view with its earlier text.
				if (info.getUser_name() != null) {
					BaseApplication.setUsername(info.getUser_name());
					this.activity.nameView.setText(info.getUser_name());
				}
				if (info.getPredepoit() != null) {
					// The pre-deposit is stored as a float. A non-numeric value makes
					// Float.valueOf throw, which reaches the outer catch after the username has
					// already been updated.
					BaseApplication.setDensity(Float.valueOf(info
							.getPredepoit()));
					this.activity.depositView.setText("预存款:"
							+ info.getPredepoit());
				}
				if (info.getRc_balance() != null) {
					this.activity.balanceView.setText("充值卡:"
							+ info.getRc_balance());
				}
				if (info.getAixin() != null) {
					this.activity.loveValueView.setText(Html
							.fromHtml("爱心值: <font color=\"#C02A2A\">"
									+ info.getAixin() + "</font>"));
				}
				// A pay-password flag of "1" sets active to true, any other non-null value sets it
				// to false, and null leaves it unchanged.
				if (info.getHave_paypwd()!=null) {
					if(info.getHave_paypwd().equals("1"))
						BaseApplication.setActive(true);
					else
						BaseApplication.setActive(false);
				}

				// LogoutClickListener reads this label, so from now on the button offers logout.
				this.activity.loginButton.setText("注销");

				this.activity.showLoading = false;
				// 获取头像
				try {
					final File f = new File(
							this.activity.avatarTempPath0);
					// The cached file is reused only if it exists and the saved flag is true.
					// AvatorDownloadCallback sets the flag to true on success, and on failure sets
					// it to false and deletes the file.
					if (f.exists() && this.activity.getAvatarFlag()) {
						this.activity.handler.sendMessage(this.activity.handler
								.obtainMessage(1, f.getAbsolutePath()));
					} else {
						final HttpUtils httpClient = new HttpUtils();
						httpClient
								.configUserAgent("mall_client_android");
						// The third argument is xUtils' auto-resume flag, so a partial file at the
						// temp path can be continued.
						httpClient.download(info.getAvator(),
								this.activity.avatarTempPath0, true,
								new AvatorDownloadCallback(this));
					}
				} catch (final Exception e1) {
					// Avatar errors are only logged, so the profile already written to the views
					// stays.
					e1.printStackTrace();
				}
			} catch (final Exception e2) {
				Toast.makeText(this.activity, "暂时无法获取用户信息,请稍后再试.",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
