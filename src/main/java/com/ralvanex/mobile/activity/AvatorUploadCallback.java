/*
 * Processes the server reply to an avatar upload. It first dismisses any progress dialog that is
 * showing. It then checks, in order, the response code, the login flag, the data block and the
 * error field, and stops at the first one that fails. A lost session clears the stored login
 * state, resets the profile views and offers a re-login dialog. A clean reply downloads the new
 * avatar to the temp path, and AvatorLoadCallback shows it.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.network.JsonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AvatorUploadCallback extends RequestCallBack<String> {
	
	final PersonalCenterActivity activity;

	AvatorUploadCallback(PersonalCenterActivity context) {
		super();
		
		this.activity = context;
	}
	
	@Override
	public void onFailure(final HttpException e, final String s) {
		// 隐藏进度提示框
		if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing())
			this.activity.progressDialog.dismiss();

		// A network failure gets the same generic toast as a bad server reply.
		Toast.makeText(this.activity, "暂时无法更新头像,请稍后再试.",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(final ResponseInfo<String> responseInfo) {
		// 隐藏进度提示框
		if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing())
			this.activity.progressDialog.dismiss();

		final String json = responseInfo.result;
		// Any code other than 200 ends processing here, before the login flag is read.
		if (JsonUtils.parseCode(json) != 200) {
			// 服务器状态异常
			Toast.makeText(this.activity, "暂时无法更新头像,请稍后再试.",
					Toast.LENGTH_LONG).show();

			return;
		}

		final String loginFlag = JsonUtils.parseLogin(json);
		// A login flag of "0" clears the stored key, username, pre-deposit and pay-password state.
		// After that, every listener that checks for an empty login key sends the user to login.
		if ("0".equals(loginFlag)) {
			// 未登陆
			BaseApplication.setLoginKey("");
			BaseApplication.setDensity(0F);
			BaseApplication.setUsername("");
			BaseApplication.setActive(false);

			this.activity.avatarView.setImageResource(R.drawable.avator_default);
			this.activity.nameView.setText("未登录");
			this.activity.balanceView.setText("充值卡:");
			this.activity.depositView.setText("预存款:");
			this.activity.loveValueView.setText("爱心值:");

			// LogoutClickListener decides by this label, so resetting it makes the next tap open
			// the login screen instead of the logout dialog.
			this.activity.loginButton.setText("登录");

			new AlertDialogBuilder(this.activity)
					.build()
					.setMessage("您的账号已在别的设备登录，请重新登录")
					.setPositiveButton("登录", new AvatorReloginListener(this))
					.setNegativeButton("取消", new AvatorCancelListener(this))
					.setCancelable(true)
					.show();
			
			return;
		}

		final String data = JsonUtils.parseDatas(json);
		if (data == null) {
			Toast.makeText(this.activity, "暂时无法更新头像,请稍后再试.",
					Toast.LENGTH_LONG).show();

			return;
		}

		// 获取错误信息, 如无错误范围为null
		final String error = JsonUtils.parseError(json);
		if (error != null) {
			// 失败，需要进行相应处理
			Toast.makeText(this.activity, "暂时无法更新头像,请稍后再试.",
					Toast.LENGTH_LONG).show();
		} else {
			final JSONObject dataObject = JSON.parseObject(data);

			// The avatar URL is nested at member_info.avator inside the data block, so two levels
			// are parsed.
			final String avatorUrl = JSON.parseObject(
					dataObject.getString("member_info")).getString("avator");

			final HttpUtils httpClient = new HttpUtils();
			httpClient.configUserAgent("mall_client_android");
			httpClient.download(avatorUrl, this.activity.avatarTempPath0,
					new AvatorLoadCallback(this));

			// The success toast appears as soon as the download starts, before AvatorLoadCallback
			// gets a result.
			Toast.makeText(this.activity, "头像更新成功", Toast.LENGTH_LONG).show();

			// This flag is set only on this fully successful path.
			this.activity.skipNextResume = true;
		}
	}
}
