/*
 * Handles the reply to a request to send an SMS validation code for ForgetActivity, first
 * dismissing the activity's loadingDialog on either path. A 200 status, non-null data, no error
 * message and data "1" together show a success toast and start the application's shared timer. An
 * error message is shown in a dialog, and every other outcome gives the send-failed toast.
 */
package com.ralvanex.mobile.activity;

import java.net.HttpURLConnection;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class SendSmsCodeCallback extends RequestCallBack<String> {
	final ForgetSendCodeClickListener host;

	SendSmsCodeCallback(ForgetSendCodeClickListener listener) {
		this.host = listener;
	}

	@Override
	public void onFailure(HttpException error, String message) {
		if (host.activity.loadingDialog != null
				&& host.activity.loadingDialog.isShowing()) {
			host.activity.loadingDialog.dismiss();
		}
		Toast.makeText(host.activity, "短信验证码发送失败,请稍后再试.",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (host.activity.loadingDialog != null
				&& host.activity.loadingDialog.isShowing()) {
			host.activity.loadingDialog.dismiss();
		}
		String response = responseInfo.result;
		int code = JsonUtils.parseCode(response);
		if (code != HttpURLConnection.HTTP_OK) {
			Toast.makeText(host.activity, "短信验证码发送失败,请稍后再试",
					Toast.LENGTH_LONG).show();
			return;
		}
		String result = JsonUtils.parseDatas(response);
		if (result == null) {
			Toast.makeText(host.activity, "短信验证码发送失败,请稍后再试",
					Toast.LENGTH_LONG).show();
		} else {
			String errorMessage = JsonUtils.parseError(response);
			if (errorMessage != null) {
				// Unlike the other outcomes, a server error message appears in a cancelable dialog
				// rather than a toast.
				new AlertDialogBuilder(host.activity).build().setCancelable(true)
						.setMessage(errorMessage).show();
			} else {
				// Only data "1" counts as sent, and the timer is started only here, so a failed
				// send leaves it untouched.
				if ("1".equals(result)) {
					Toast.makeText(host.activity, "短信验证码发送成功",
							Toast.LENGTH_LONG).show();
					((BaseApplication) host.activity.getApplication())
							.getTimer().start();
				} else {
					Toast.makeText(host.activity, "短信验证码发送失败,请稍后再试",
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
