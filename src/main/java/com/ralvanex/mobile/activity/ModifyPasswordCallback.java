/*
 * Handles the change-password reply sent by ModifyPasswordClickListener. On success it logs the
 * user out, so they must sign in again with the new password. The progress dialog is always
 * dismissed first. The reply is then checked in order: a 200 code, the login flag, a data section,
 * and any error text. Each failed check ends with a toast or dialog and no logout.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.RequestParams;
import app.network.JsonUtils;
import app.network.ApiUrls;

class ModifyPasswordCallback extends RequestCallBack<String> {

  final ModifyPasswordClickListener changeClick;

  ModifyPasswordCallback(ModifyPasswordClickListener changeClick) {
    this.changeClick = changeClick;
  }

  @Override
  public void onFailure(HttpException e, String reason) {
    if (changeClick.activity.progressDialog != null
        && changeClick.activity.progressDialog.isShowing()) {
      changeClick.activity.progressDialog.dismiss();
    }
    Toast.makeText(changeClick.activity, "暂时无法修改密码,请稍后再试.",
                   Toast.LENGTH_LONG).show();
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo) {
    if (changeClick.activity.progressDialog != null
        && changeClick.activity.progressDialog.isShowing()) {
      changeClick.activity.progressDialog.dismiss();
    }
    String result = responseInfo.result;
    if (JsonUtils.parseCode(result) != 200) {
      Toast.makeText(changeClick.activity, "暂时无法修改密码,请稍后再试.",
                     Toast.LENGTH_LONG).show();
      return;
    }
    // A login flag of 0 means the session is no longer valid. Instead of a toast, the user gets a
    // cancelable dialog offering to log in again or cancel.
    if ("0".equals(JsonUtils.parseLogin(result))) {
      new AlertDialogBuilder(changeClick.activity).build().setMessage("您的账号已在别的设备登录，请重新登录")
          .setPositiveButton("登录", new ModifyPasswordLoginListener(this))
          .setNegativeButton("取消", new ModifyPasswordCancelListener(this)).setCancelable(true).show();
      return;
    }
    String datas = JsonUtils.parseDatas(result);
    if (datas == null) {
      Toast.makeText(changeClick.activity, "暂时无法修改密码,请稍后再试.",
                     Toast.LENGTH_LONG).show();
      return;
    }

    String error = JsonUtils.parseError(result);
    // Error text from the server is shown verbatim, and the flow stops before any logout.
    if (error != null) {
      Toast.makeText(changeClick.activity, error, Toast.LENGTH_LONG).show();
      return;
    }

    // 修改成功,重新登录
    Toast.makeText(changeClick.activity, "修改成功,请重新登录", Toast.LENGTH_LONG)
        .show();

    // A new non-cancelable dialog replaces the one dismissed at the top and stays up while the
    // logout request runs. LogoutCallback receives this callback so it can reach the activity.
    changeClick.activity.progressDialog = ProgressDialog.show(
        changeClick.activity, "", "正在注销", false, false);

    HttpUtils request = new HttpUtils();
    request.configUserAgent("mallapp_client_android");
    RequestParams params = new RequestParams();
    // The logout sends the session username and key still held by BaseApplication, since nothing
    // here clears them.
    params.addBodyParameter("username", BaseApplication.getUsername());
    params.addBodyParameter("key", BaseApplication.getLoginKey());
    params.addBodyParameter("client", "android");
    request.send(HttpMethod.POST, ApiUrls.logoutUrl,
              params, new LogoutCallback(this));
  }
}
