/*
 * Runs on the launch screen. When a login key exists it refreshes the member's info in the
 * background, then opens the main frame and closes the launch screen.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;

import com.ralvanex.mobile.application.BaseApplication;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import app.network.ApiUrls;

class LaunchRunnable implements Runnable {

  final LaunchActivtiy activity;

  LaunchRunnable(LaunchActivtiy activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // 后台获取最新账户信息
    if (!"".equals(BaseApplication.getLoginKey())) {
      HttpUtils request = new HttpUtils();
      request.configUserAgent("mallapp_client_android");
      RequestParams params = new RequestParams();
      params.addBodyParameter("key", BaseApplication.getLoginKey());
      request.send(HttpMethod.POST,
                ApiUrls.memberIndexUrl, params,
                new MemberInfoCallback(this));
    }
    // The main screen is started without waiting for the member info reply; MemberInfoCallback
    // handles that reply whenever it arrives.
    Intent mainIntent = new Intent(activity, MainFrameActivity.class);
    activity.startActivity(mainIntent);
    activity.finish();
  }
}
