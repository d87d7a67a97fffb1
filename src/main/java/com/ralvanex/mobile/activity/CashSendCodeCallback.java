/*
 * Handles the server reply to the SMS verification-code request sent by CashSendCodeClickListener,
 * and reaches the cash activity through that listener. Both outcomes first dismiss the loading
 * dialog the listener opened. Success requires a JSON code of 200, a non-null datas field, no
 * error field and datas equal to "1". Only then is the application's shared timer started, which
 * drives the countdown on the code button.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class CashSendCodeCallback extends RequestCallBack<String> {
	final CashSendCodeClickListener sendCodeClick;

	CashSendCodeCallback(CashSendCodeClickListener sendCodeClick) {
		this.sendCodeClick = sendCodeClick;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		if (sendCodeClick.activity.loadingDialog != null
				&& sendCodeClick.activity.loadingDialog.isShowing()) {
			sendCodeClick.activity.loadingDialog.dismiss();
		}
		Toast.makeText(sendCodeClick.activity, "短信验证码发送失败,请稍后再试.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		if (sendCodeClick.activity.loadingDialog != null
				&& sendCodeClick.activity.loadingDialog.isShowing()) {
			sendCodeClick.activity.loadingDialog.dismiss();
		}
		String resultString = response.result;
		// Any other code, for example 400, ends in the failure toast without the body being read
		// further.
		if (JsonUtils.parseCode(resultString) != 200) {
			Toast.makeText(sendCodeClick.activity, "短信验证码发送失败,请稍后再试",
					Toast.LENGTH_LONG).show();
		} else {
			String datas = JsonUtils.parseDatas(resultString);
			if (datas == null) {
				Toast.makeText(sendCodeClick.activity, "短信验证码发送失败,请稍后再试",
						Toast.LENGTH_LONG).show();
			} else {
				String error = JsonUtils.parseError(resultString);
				// A server error text takes precedence over the datas value and is shown in a
				// cancelable dialog instead of a toast.
				if (error != null) {
					new AlertDialogBuilder(sendCodeClick.activity).build()
							.setCancelable(true).setMessage(error).show();
				} else {
					// Any datas value other than exactly "1", such as "0", is treated as a failed
					// send, and the timer is not started.
					if ("1".equals(datas)) {
						Toast.makeText(sendCodeClick.activity, "短信验证码发送成功",
								Toast.LENGTH_LONG).show();
						// start time
						((BaseApplication) sendCodeClick.activity.getApplication())
								.getTimer().start();
					} else {
						Toast.makeText(sendCodeClick.activity, "短信验证码发送失败,请稍后再试",
								Toast.LENGTH_LONG).show();
					}
				}
			}

		}
	}
}
