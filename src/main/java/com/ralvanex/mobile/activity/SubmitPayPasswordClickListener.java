/*
 * Checks the pay-password form and submits it. The checks run in order: phone, verification code,
 * password, then a match between password and confirmation; the first failure stops the chain with
 * a toast. When all pass, a progress dialog is shown and phone, code, password, confirmation, a
 * client tag and the stored login key are posted to the update endpoint. SubmitPayPasswordCallback
 * handles the reply.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.ralvanex.mobile.application.BaseApplication;
import app.network.ApiUrls;

class SubmitPayPasswordClickListener implements View.OnClickListener {

	final SetPayPasswordActivity owner;

	SubmitPayPasswordClickListener(SetPayPasswordActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 验证输入的合法性
		if (null != owner.passwordEdit.getText().toString()
				&& null != owner.phoneEdit.getText().toString()
				&& null != owner.confirmEdit.getText().toString()
				&& null != owner.codeButton.getText().toString()) {
			// Each check result other than the marker "成功" is toasted as the message, so the order
			// of the checks decides which single message the user sees.
			String phoneCheck = owner.checkPhone("手机号", owner.phoneEdit.getText()
					.toString().trim());
			if (!"成功".equals(phoneCheck)) {
				Toast.makeText(owner, phoneCheck, Toast.LENGTH_LONG).show();
			} else {
				String codeCheck = owner.checkRequired("验证码", owner.codeEdit.getText()
						.toString().trim());
				if (!"成功".equals(codeCheck)) {
					Toast.makeText(owner, codeCheck, Toast.LENGTH_LONG).show();
				} else {
					String passCheck = owner.checkPassword("密码",
							owner.passwordEdit.getText().toString()
							.trim());
					if (!"成功".equals(passCheck)) {
						Toast.makeText(owner, passCheck, Toast.LENGTH_LONG)
								.show();
					} else {
						// Both values are trimmed before comparing, so "abc " and "abc" match; the
						// trimmed values are also what gets sent.
						if (!owner.passwordEdit.getText().toString()
								.trim()
								.equals(owner.confirmEdit.getText()
										.toString().trim())) {
							Toast.makeText(owner, "两次输入的密码不一致",
									Toast.LENGTH_LONG).show();
						} else {
							// The dialog cannot be cancelled, so the form stays blocked until
							// SubmitPayPasswordCallback dismisses it.
							owner.progressDialog = ProgressDialog.show(
									owner, "", "正在设置支付密码...", false,
									false);
							// 请求服务器设置支付密码
							HttpUtils client = new HttpUtils();
							client.configUserAgent("mall_client_android");
							RequestParams params = new RequestParams();
							params.addBodyParameter("phone",
									owner.phoneEdit.getText().toString()
											.trim());
							params.addBodyParameter("validationCode",
									owner.codeEdit.getText().toString()
											.trim());
							params.addBodyParameter("password", owner.passwordEdit
									.getText().toString().trim());
							params.addBodyParameter("password_confirm", owner.confirmEdit
									.getText().toString().trim());
							params.addBodyParameter("client", "android");
							// The login key ties the request to the signed-in session; the
							// callback offers re-login when the reply's login flag is "0".
							params.addBodyParameter("key", BaseApplication.getLoginKey());
							client.send(HttpMethod.POST,
									ApiUrls.updatePayPasswordUrl,
									params, new SubmitPayPasswordCallback(this));
						}
					}
				}
			}
		}
	}

}
