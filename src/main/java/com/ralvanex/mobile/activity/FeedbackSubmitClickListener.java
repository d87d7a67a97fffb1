/*
 * Posts the trimmed feedback text with the login key to the feedback endpoint. A non-cancelable
 * dialog stays up until FeedbackSubmitCallback dismisses it on either outcome.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import app.network.ApiUrls;

class FeedbackSubmitClickListener implements View.OnClickListener {
	final Feedback activity;

	FeedbackSubmitClickListener(Feedback activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String feedback = activity.contentInput.getText().toString().trim();
		// Whitespace-only input trims to "" and is dropped silently: no request, no dialog and no
		// message.
		if (feedback != null && !"".equals(feedback)) {
			HttpUtils httpClient = new HttpUtils();
			httpClient.configUserAgent("shop_client_android");

			RequestParams params = new RequestParams();
			params.addBodyParameter("key", BaseApplication.getLoginKey());
			params.addBodyParameter("feedback", feedback);
			// The dialog is stored on the activity before send is called, so it is already set
			// when the callback looks for it.
			activity.loadingDialog = ProgressDialog.show(activity, "",
					"正在提交反馈", false, false);
			httpClient.send(HttpRequest.HttpMethod.POST, ApiUrls.addFeedbackUrl, params, new FeedbackSubmitCallback(this));
		}
	}

}
