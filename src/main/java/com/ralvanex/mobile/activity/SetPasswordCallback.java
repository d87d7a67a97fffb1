/*
 * Handles the reply to the password update posted by ForgetPasswordClickListener, first dismissing
 * the activity's loadingDialog. A 200 status, non-null data, no error message and data equal to 1
 * show a success toast and finish ForgetActivity. A server error message is toasted as is. Every
 * other outcome, including data that is not a number, shows the generic failure toast.
 */
package com.ralvanex.mobile.activity;

import java.net.HttpURLConnection;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class SetPasswordCallback extends RequestCallBack<String> {
	final ForgetPasswordClickListener host;

	SetPasswordCallback(ForgetPasswordClickListener listener) {
		this.host = listener;
	}

	@Override
	public void onFailure(HttpException error, String message) {
		if (host.activity.loadingDialog != null
				&& host.activity.loadingDialog.isShowing()) {
			host.activity.loadingDialog.dismiss();
		}
		Toast.makeText(host.activity, "暂时无法设置密码,请稍后再试.",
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
			Toast.makeText(host.activity, "暂时无法设置密码,请稍后再试.",
					Toast.LENGTH_LONG).show();
			return;
		}
		String result = JsonUtils.parseDatas(response);
		if (result == null) {
			Toast.makeText(host.activity, "暂时无法设置密码,请稍后再试.",
					Toast.LENGTH_LONG).show();
		} else {
			String errorMessage = JsonUtils.parseError(response);
			if (errorMessage != null) {
				Toast.makeText(host.activity, errorMessage, Toast.LENGTH_LONG)
						.show();
			} else {
				try {
					// Integer.valueOf throws NumberFormatException for text like "ok", which the
					// catch below turns into the failure toast. Both "1" and "01" parse to 1 and
					// count as success.
					int i = Integer.valueOf(result);
					if (i != 1) {
						Toast.makeText(host.activity, "暂时无法设置密码,请稍后再试.",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(host.activity, "设置新成功",
								Toast.LENGTH_LONG).show();
						host.activity.finish();
					}
				} catch (Exception e) {
					Toast.makeText(host.activity, "暂时无法设置密码,请稍后再试.",
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
