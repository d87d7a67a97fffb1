/*
 * Reads the member info reply requested at launch and records in BaseApplication whether the
 * member has a payment password. A network failure, a non-200 code, missing data or error text
 * leaves the stored flag unchanged.
 */
package com.ralvanex.mobile.activity;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.PersonalInfo;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class MemberInfoCallback extends RequestCallBack<String> {

  final LaunchRunnable launchRunnable;

  MemberInfoCallback(LaunchRunnable launchRunnable) {
    this.launchRunnable = launchRunnable;
  }

  @Override
  public void onFailure(HttpException e, String reason) {

  }

  @Override
  public void onSuccess(ResponseInfo<String> rs) {
    String result = rs.result;
    if (JsonUtils.parseCode(result) == 200) {
      String datas = JsonUtils.parseDatas(result);
      if (datas == null) {
        return;
      }
      String error = JsonUtils.parseError(result);
      if (error != null) {
        return;
      }
      // The member object sits under member_info inside the data section, so the data is parsed
      // twice.
      PersonalInfo info =
          JSON.parseObject(JSON.parseObject(datas).getString("member_info"), PersonalInfo.class);
      // A have_paypwd of 1 sets the active flag and any other non-null value clears it. A null
      // value leaves the flag as it was.
      if (info.getHave_paypwd() != null) {
        if (info.getHave_paypwd().equals("1")) {
          BaseApplication.setActive(true);
        } else {
          BaseApplication.setActive(false);
        }
      }
    }
  }
}
