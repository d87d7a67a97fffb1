/*
 * Checks the phone field and, when it passes, shows a progress dialog and posts the trimmed phone
 * number with type "find" to the send-code endpoint; SendCodeCallback then closes the dialog and
 * reports the outcome.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import app.network.ApiUrls;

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
			// Any result other than the marker "成功" is taken to be the message to show, and no
			// request is sent.
			if (!"成功".equals(phoneCheck)) {
				Toast.makeText(owner, phoneCheck, Toast.LENGTH_LONG).show();
			} else {
				// The dialog cannot be cancelled, so the user waits until SendCodeCallback
				// dismisses it.
				owner.progressDialog = ProgressDialog.show(owner, "",
						"正在发送验证码...", false, false);
				// 请求服务器发送验证码
				HttpUtils client = new HttpUtils();
				client.configUserAgent("mall_client_android");
				RequestParams params = new RequestParams();
				params.addBodyParameter("phone", owner.phoneEdit.getText()
						.toString().trim());
				params.addBodyParameter("type", "find");
				client.send(HttpMethod.POST,
						ApiUrls.sendPhoneCodeUrl,
						params, new SendCodeCallback(this));
			}
		}
	}
}
