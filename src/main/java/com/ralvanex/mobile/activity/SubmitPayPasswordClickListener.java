package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import httpclient.HttpClient;
import httpconst.HttpConstants;
import httpmodel.PostParams;
import com.ralvanex.mobile.application.BaseApplication;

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
						if (!owner.passwordEdit.getText().toString()
								.trim()
								.equals(owner.confirmEdit.getText()
										.toString().trim())) {
							Toast.makeText(owner, "两次输入的密码不一致",
									Toast.LENGTH_LONG).show();
						} else {
							owner.progressDialog = ProgressDialog.show(
									owner, "", "正在设置支付密码...", false,
									false);
							// 请求服务器设置支付密码
							HttpClient client = new HttpClient();
							client.setUserAgent("mall_client_android");
							PostParams params = new PostParams();
							params.addParam("phone",
									owner.phoneEdit.getText().toString()
											.trim());
							params.addParam("validationCode",
									owner.codeEdit.getText().toString()
											.trim());
							params.addParam("password", owner.passwordEdit
									.getText().toString().trim());
							params.addParam("password_confirm", owner.confirmEdit
									.getText().toString().trim());
							params.addParam("client", "android");
							params.addParam("key", BaseApplication.getLoginKey());
							client.send(HttpConstants.RequestMethod.POST,
									"http://www.mall.example/m/index.php?act=member_index&op=mobile_update_paypwd",
									params, new SubmitPayPasswordCallback(this));
						}
					}
				}
			}
		}
	}

}
