/*
 * Handles the server reply to the pay-password submission from SubmitPayPasswordClickListener,
 * reaching SetPayPasswordActivity through that listener's owner. The progress dialog is always
 * dismissed. A network failure, a non-200 code, missing datas or a datas value other than 1 each
 * show the same failure toast, and a server error string is toasted unchanged. A login flag of "0"
 * instead offers re-login through listeners that receive this callback. Success marks the
 * application active and closes the activity.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import app.network.JsonUtils;

class SubmitPayPasswordCallback extends RequestCallBack<String> {

	final SubmitPayPasswordClickListener owner;

	SubmitPayPasswordCallback(SubmitPayPasswordClickListener owner) {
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
				"暂时无法设置支付密码,请稍后再试.", Toast.LENGTH_LONG).show();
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
					"暂时无法设置支付密码,请稍后再试.", Toast.LENGTH_LONG).show();
			return;
		}
		String login = JsonUtils.parseLogin(json);
		// The login check comes before datas is read, so an expired session never reaches the
		// success path.
		if ("0".equals(login)) { // 用户信息失效，要求重新登录
			new AlertDialogBuilder(owner.owner)
					.build()
					.setMessage("您的账号已在别的设备登录，请重新登录")
					.setPositiveButton("登录",
							new SubmitPayPasswordLoginListener(
									SubmitPayPasswordCallback.this))
					.setNegativeButton("取消",
							new SubmitPayPasswordCancelListener(
									SubmitPayPasswordCallback.this)).setCancelable(true)
					.show();
		} else {
			String datas = JsonUtils.parseDatas(json);
			if (datas == null) {
				Toast.makeText(
						owner.owner,
						"暂时无法设置支付密码,请稍后再试.", Toast.LENGTH_LONG).show();
				return;
			}
			String error = JsonUtils.parseError(json);
			if (error != null) {
				Toast.makeText(
						owner.owner, error, Toast.LENGTH_LONG).show();
			} else {
				try {
					// datas must parse as an integer; a non-numeric value such as "ok" throws and
					// lands in the catch below, which shows the same failure toast.
					int tag = Integer.valueOf(datas);
					if (tag != 1) {
						Toast.makeText(
								owner.owner,
								"暂时无法设置支付密码,请稍后再试.", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(owner.owner, "设置成功",
								Toast.LENGTH_LONG).show();
						BaseApplication.setActive(true);
						owner.owner.finish();
					}
				} catch (Exception e) {
					Toast.makeText(
							owner.owner,
							"暂时无法设置支付密码,请稍后再试.", Toast.LENGTH_LONG).show();
				}

			}
		}
	}
}
