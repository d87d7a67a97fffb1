package com.ralvanex.mobile.activity;

import android.content.Intent;

import com.ralvanex.mobile.application.BaseApplication;

import com.ralvanex.mobile.activity.ApiRequest;
import httpclient.HttpClient;
import httpdata.RequestParams;

class LaunchRunnable implements Runnable {

  final LaunchActivtiy activity;

  LaunchRunnable(LaunchActivtiy activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // 后台获取最新账户信息
    if (!"".equals(BaseApplication.getLoginKey())) {
      ApiRequest request = new ApiRequest();
      request.setUserAgent("mallapp_client_android");
      RequestParams params = new RequestParams();
      params.addBodyParameter("key", BaseApplication.getLoginKey());
      request.send(HttpClient.HttpMethod.POST,
                "http://www.mall.example/m/index.php?act=member_index", params,
                new MemberInfoCallback(this));
    }
    Intent mainIntent = new Intent(activity, MainFrameActivity.class);
    activity.startActivity(mainIntent);
    activity.finish();
  }
}
