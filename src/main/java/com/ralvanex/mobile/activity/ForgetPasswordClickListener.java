/*
 * Validates the forgot-password form and, if every check passes, posts phone, validation code and
 * both passwords to the password update endpoint. SetPasswordCallback handles the reply. Checks
 * run in order: phone, code, password, then the match of the two passwords, and the first
 * failure's message is toasted without sending anything. The progress dialog is stored on the
 * activity as loadingDialog so that the callback can dismiss it.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import app.network.ApiUrls;

class ForgetPasswordClickListener implements View.OnClickListener {

	final ForgetActivity activity;

	ForgetPasswordClickListener(ForgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.passwordInput.getText().toString() != null
				&& activity.phoneInput.getText().toString() != null
				&& activity.confirmPasswordInput.getText().toString() != null
				&& activity.validationCodeButton.getText().toString() != null) {

			// Each activity check helper returns the literal 成功 when the value passes and
			// otherwise a message to show. That is why each result is compared to that literal.
			String message = activity.checkPhone("手机号", activity.phoneInput
					.getText().toString().trim());
			if (!"成功".equals(message)) {
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			} else {

				message = activity.checkNotEmpty("验证码",
						activity.validationCodeInput.getText().toString()
								.trim());
				if (!"成功".equals(message)) {
					Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
				} else {

					message = activity.checkPassword("密码", activity.passwordInput
							.getText().toString().trim());
					if (!"成功".equals(message)) {
						Toast.makeText(activity, message, Toast.LENGTH_LONG)
								.show();
					} else {
						// Both passwords are trimmed before comparing, so "abc " and "abc" count
						// as matching.
						if (!activity.passwordInput
								.getText()
								.toString()
								.trim()
								.equals(activity.confirmPasswordInput.getText()
										.toString().trim())) {
							Toast.makeText(activity, "两次输入的密码不一致",
									Toast.LENGTH_LONG).show();
						} else {
							// The dialog is non-cancelable, so it stays up until
							// SetPasswordCallback dismisses it on success or failure.
							activity.loadingDialog = ProgressDialog.show(
									activity, "", "正在设置新密码...", false, false);
							HttpUtils client = new HttpUtils();
							client.configUserAgent("mall_client_android");
							RequestParams params = new RequestParams();
							params.addBodyParameter("phone",
									activity.phoneInput.getText().toString()
											.trim());
							params.addBodyParameter(
									"validationCode",
									activity.validationCodeInput.getText()
											.toString().trim());
							params.addBodyParameter(
									"password",
									activity.passwordInput.getText().toString()
											.trim());
							params.addBodyParameter(
									"password_confirm",
									activity.confirmPasswordInput.getText()
											.toString().trim());
							params.addBodyParameter("client", "android");

							client.send(HttpMethod.POST,
									ApiUrls.mobileUpdatePasswordUrl,
									params,
									new com.ralvanex.mobile.activity.SetPasswordCallback(this));
						}
					}
				}
			}
		}
	}
}
