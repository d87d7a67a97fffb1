package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

import net.HttpClient;
import http.RequestParams;
import client.HttpConstants;

class LogoutConfirmListener implements View.OnClickListener {
	
	final LogoutClickListener logoutListener;
	
	LogoutConfirmListener(LogoutClickListener context) {
		this.logoutListener = context;
	}

	@Override
	public void onClick(final View v) {
		// 显示进度提示框
		logoutListener.activity.progressDialog = ProgressDialog.show(logoutListener.activity, "", "正在注销",
				false, false);

		// 注销
		final HttpClient HttpClient = new HttpClient();
		HttpClient.setUserAgent("mall_client_android");

		final RequestParams params = new RequestParams();
		// Username and key are read now, before any reply clears them, so the server knows which
		// session to end.
		params.addBodyParameter("username",
				BaseApplication.getUsername());
		params.addBodyParameter("key",
				BaseApplication.getLoginKey());
		params.addBodyParameter("client", "android");

		HttpClient.send(HttpConstants.HttpMethod.POST, "https://www.mall.example/m/index.php?act=logout",
				params, new LogoutCallback2(this)
				);
	}
}
