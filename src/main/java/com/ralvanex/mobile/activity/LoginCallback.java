/*
 * Handles the server reply to the login request sent by LoginClickListener. Both outcomes first
 * dismiss the activity's progress dialog, and any failure shows a toast and leaves the login
 * screen open. The reply is checked in order: a 200 code, then a data section, then no error text.
 * Only after all three pass is the data parsed as a UserLogin and its key and username made the
 * app's session, after which the screen finishes.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.UserLogin;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class LoginCallback extends RequestCallBack<String> {

  final LoginClickListener loginClickListener;

  LoginCallback(LoginClickListener loginClickListener) {
    this.loginClickListener = loginClickListener;
  }

  @Override
  public void onFailure(HttpException e, String reason) {
    if (loginClickListener.activity.progressDialog != null
        && loginClickListener.activity.progressDialog.isShowing()) {
      loginClickListener.activity.progressDialog.dismiss();
    }
    Toast.makeText(loginClickListener.activity, "暂时无法登录,请稍后再试.", Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void onSuccess(ResponseInfo<String> rs) {
    if (loginClickListener.activity.progressDialog != null
        && loginClickListener.activity.progressDialog.isShowing()) {
      loginClickListener.activity.progressDialog.dismiss();
    }
    String result = rs.result;
    // A non-200 code shows the generic failure toast, not any message from the server.
    if (JsonUtils.parseCode(result) != 200) {
      Toast.makeText(loginClickListener.activity, "暂时无法登录,请稍后再试.", Toast.LENGTH_LONG)
          .show();
      return;
    }
    String datas = JsonUtils.parseDatas(result);
    if (datas == null) {
      Toast.makeText(loginClickListener.activity, "暂时无法登录,请稍后再试.", Toast.LENGTH_LONG)
          .show();
      return;
    }

    // An error message from the server is shown as is, so the user sees why the login failed.
    String error = JsonUtils.parseError(result);
    if (error != null) {
      Toast.makeText(loginClickListener.activity, error, Toast.LENGTH_LONG).show();
      return;
    }
    try {
      UserLogin login = JSON.parseObject(datas, UserLogin.class);
      BaseApplication.setLoginKey(login.getKey());
      BaseApplication.setUsername(login.getUsername());
      // Deleting all stored UserLogin records before saving leaves only the new login in the
      // database.
      BaseApplication.database.deleteAll(UserLogin.class);
      BaseApplication.database.save(login);
      Toast.makeText(loginClickListener.activity, "登录成功", Toast.LENGTH_LONG).show();

      loginClickListener.activity.finish();
    } catch (Exception e) {
      Toast.makeText(loginClickListener.activity, "暂时无法登录,请稍后再试.", Toast.LENGTH_LONG)
          .show();
    }
  }

}
