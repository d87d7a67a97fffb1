/*
 * Performs the logout once the user confirms. It shows a progress dialog, then posts the stored
 * username and login key to the logout endpoint and passes the reply to LogoutConfirmCallback.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class LogoutConfirmListener implements View.OnClickListener {
	
	final LogoutClickListener logoutListener;
	
	LogoutConfirmListener(LogoutClickListener logoutListener) {
		this.logoutListener = logoutListener;
	}

	/**
	 * The progress dialog cannot be cancelled and is stored on the activity before the request
	 * goes out, so any callback that checks progressDialog finds it showing.
	 */
	@Override
	public void onClick(final View v) {
		// 显示进度提示框
		logoutListener.activity.progressDialog = ProgressDialog.show(logoutListener.activity, "", "正在注销",
				false, false);

		// 注销
		final HttpUtils httpClient = new HttpUtils();
		httpClient.configUserAgent("mall_client_android");

		final RequestParams params = new RequestParams();
		params.addBodyParameter("username",
				BaseApplication.getUsername());
		params.addBodyParameter("key",
				BaseApplication.getLoginKey());
		params.addBodyParameter("client", "android");

		// The request body holds username, key and a fixed client value of "android".
		httpClient.send(HttpMethod.POST, ApiUrls.logoutUrl,
				params, new LogoutConfirmCallback(this)
				);
	}
}
