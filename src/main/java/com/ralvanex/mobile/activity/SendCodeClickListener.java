package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import httpclient.HttpClient;
import httpconst.HttpConstants;
import httpmodel.PostParams;

class SendCodeClickListener implements View.OnClickListener {

	final SetPayPasswordActivity owner;

	SendCodeClickListener(SetPayPasswordActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (null != owner.phoneEdit.getText().toString()) {

			String phoneCheck = owner.checkPhone("手机号", owner.phoneEdit.getText().toString()
					.trim());
			if (!"成功".equals(phoneCheck)) {
				Toast.makeText(owner, phoneCheck, Toast.LENGTH_LONG).show();
			} else {
				owner.progressDialog = ProgressDialog.show(owner, "",
						"正在发送验证码...", false, false);
				// 请求服务器发送验证码
				HttpClient client = new HttpClient();
				client.setUserAgent("mall_client_android");
				PostParams params = new PostParams();
				params.addParam("phone", owner.phoneEdit.getText()
						.toString().trim());
				params.addParam("type", "find");
				client.send(HttpConstants.RequestMethod.POST,
						"http://www.mall.example/m/index.php?act=verification&op=SendPhoneVerification",
						params, new SendCodeCallback(this));
			}
		}
	}
}
