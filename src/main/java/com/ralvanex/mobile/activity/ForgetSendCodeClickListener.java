/*
 * Validates the phone number on the password reset screen with checkPhone. When it passes, the
 * trimmed number is posted with type "find" to the send-code endpoint, and SendSmsCodeCallback
 * handles the reply. The literal "成功" means valid; any other returned string is shown as a toast.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import app.network.ApiUrls;

class ForgetSendCodeClickListener implements View.OnClickListener {
	final ForgetActivity activity;

	ForgetSendCodeClickListener(ForgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.phoneInput.getText().toString() != null) {
			String phoneString = activity.checkPhone("手机号", activity.phoneInput.getText().toString().trim());
			if (!"成功".equals(phoneString)) {
				Toast.makeText(activity, phoneString, Toast.LENGTH_LONG).show();
			} else {
				// The user cannot cancel the dialog (last argument false), so it stays until code
				// closes it; it is kept in the activity's loadingDialog field.
				activity.loadingDialog = ProgressDialog.show(activity, "",
						"正在发送验证码...", false, false);
				HttpUtils httpClient = new HttpUtils();
				httpClient.configUserAgent("shop_client_android");
				RequestParams params = new RequestParams();
				params.addBodyParameter("phone",
						activity.phoneInput.getText().toString().trim());
				params.addBodyParameter("type", "find");
				String url = ApiUrls.sendPhoneCodeUrl;
				httpClient.send(HttpRequest.HttpMethod.POST, url, params,
						new SendSmsCodeCallback(this));
			}
		}
	}

}
