/*
 * Handles the reply to the send-code request made by SendCodeClickListener, reaching
 * SetPayPasswordActivity through that listener's owner. Every outcome first dismisses the progress
 * dialog. A network failure, a non-200 code or missing datas each show a failure toast, and a
 * server error string is shown in a dialog. Only datas equal to "1" counts as sent, which starts
 * the application's shared timer that drives the code button's countdown.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import app.network.JsonUtils;

class SendCodeCallback extends RequestCallBack<String> {

	final SendCodeClickListener owner;

	SendCodeCallback(SendCodeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(HttpException e, String s) {
		if (owner.owner.progressDialog != null
				&& owner.owner.progressDialog
						.isShowing()) {
			owner.owner.progressDialog.dismiss();
		}
		Toast.makeText(
				owner.owner,
				"短信验证码发送失败,请稍后再试.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (owner.owner.progressDialog != null
				&& owner.owner.progressDialog
						.isShowing()) {
			owner.owner.progressDialog.dismiss();
		}
		// 服务器处理成功返回
		String json = responseInfo.result;
		int code = JsonUtils.parseCode(json);
		if (code != 200) {
			Toast.makeText(
					owner.owner,
					"短信验证码发送失败,请稍后再试", Toast.LENGTH_LONG).show();
			return;
		}
		String datas = JsonUtils.parseDatas(json);
		if (datas == null) {
			Toast.makeText(
					owner.owner,
					"短信验证码发送失败,请稍后再试", Toast.LENGTH_LONG).show();
			return;
		}
		String error = JsonUtils.parseError(json);
		// The server's error text is shown unchanged in a cancelable dialog rather than a toast.
		if (error != null) {
			new AlertDialogBuilder(owner.owner)
					.build()
					.setCancelable(true).setMessage(error).show();
		} else {
			// Any other datas value, such as "0", is treated as a failed send and the timer is not
			// started.
			if ("1".equals(datas)) { // 发送成功
				Toast.makeText(
						owner.owner,
						"短信验证码发送成功",
						Toast.LENGTH_LONG).show();
				((BaseApplication) owner.owner
						.getApplication()).getTimer().start();
			} else {
				Toast.makeText(
						owner.owner,
						"短信验证码发送失败,请稍后再试",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
