package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

import http.RequestParams;
import net.HttpClient;
import request.HttpRequest;

class FeedbackSubmitClickListener implements View.OnClickListener {
	final Feedback activity;

	FeedbackSubmitClickListener(Feedback activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String feedback = activity.contentInput.getText().toString().trim();
		if (feedback != null && !"".equals(feedback)) {
			HttpClient httpClient = new HttpClient();
			httpClient.setClientName("shop_client_android");

			RequestParams params = new RequestParams();
			params.put("key", BaseApplication.getLoginKey());
			params.put("feedback", feedback);
			activity.loadingDialog = ProgressDialog.show(activity, "",
					"正在提交反馈", false, false);
			httpClient.send(HttpRequest.HttpMethod.POST, "http://www.shop.example/m/index.php?act=member_feedback&op=feedback_add", params, new FeedbackSubmitCallback(this));
		}
	}

}
