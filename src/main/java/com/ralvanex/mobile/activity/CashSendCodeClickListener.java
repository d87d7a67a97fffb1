package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import http.RequestParams;
import net.HttpClient;
import request.HttpRequest;

class CashSendCodeClickListener implements View.OnClickListener {
	final CashActivity activity;

	CashSendCodeClickListener(CashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.amountInput.getText().toString() != null) {
			String phoneString = activity.checkPhone("手机号", activity.amountInput.getText().toString().trim());
			if (!"成功".equals(phoneString)) {
				Toast.makeText(activity, phoneString, Toast.LENGTH_LONG).show();
			} else {
				activity.loadingDialog = ProgressDialog.show(activity, "",
						"正在发送验证码...", false, false);
				HttpClient httpClient = new HttpClient();
				httpClient.setClientName("shop_client_android");
				RequestParams params = new RequestParams();
				params.put("phone",
						activity.amountInput.getText().toString().trim());
				params.put("type", "find");
				String url = "http://www.shop.example/m/index.php?act=verification&op=SendPhoneVerification";
				httpClient.send(HttpRequest.HttpMethod.POST, url, params,
						new CashSendCodeCallback(this));
			}
		}
	}

}
