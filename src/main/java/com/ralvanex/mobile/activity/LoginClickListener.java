/*
 * Checks the login form and, if both fields pass, posts the trimmed username and password with a
 * client tag to the login URL. LoginCallback handles the reply.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import app.network.ApiUrls;

class LoginClickListener implements View.OnClickListener {

  final LoginActivity activity;

  LoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // 检查输入是否符合规定
    if (activity.usernameEdit.getText().toString() == null
        || activity.passwordEdit.getText().toString() == null) {
      return;
    }

    // activity.check returns the success string when the value is acceptable and otherwise a
    // message to show. The username is checked before the password, so only the first problem is
    // reported.
    String msg = activity.check("用户名/手机号", activity.usernameEdit.getText().toString().trim());

    if (!("成功".equals(msg))) {
      Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
      return;
    }
    msg = activity.check("密码", activity.passwordEdit.getText().toString().trim());
    if (!("成功".equals(msg))) {
      Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
      return;
    }

    // 登录
    activity.progressDialog = ProgressDialog.show(activity, "", "正在登录...", false, false);
    // The progress dialog shown just before this is not cancelable, so it stays up until
    // LoginCallback dismisses it on success or failure.
    HttpUtils request = new HttpUtils();
    request.configUserAgent("mallapp_client_android");
    RequestParams params = new RequestParams();
    params.addBodyParameter("username", activity.usernameEdit.getText().toString().trim());
    params.addBodyParameter("password", activity.passwordEdit.getText().toString().trim());
    params.addBodyParameter("client", "android");
    request.send(HttpMethod.POST,
              ApiUrls.loginUrl, params, new LoginCallback(this));

  }
}
