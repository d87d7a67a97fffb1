/*
 * Checks the change-password form and posts it, with the current login key, to the password update
 * URL. ModifyPasswordCallback handles the reply. Each check that fails shows one toast and stops,
 * so the user sees only the first problem.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.ralvanex.mobile.application.BaseApplication;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import app.network.ApiUrls;

class ModifyPasswordClickListener implements View.OnClickListener {

  final ModifyLoginPasswordActivity activity;

  ModifyPasswordClickListener(ModifyLoginPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // 检查输入是否符合规定
    if (activity.oldPasswordEdit.getText().toString() == null
        || activity.newPasswordEdit.getText().toString() == null
        || activity.confirmPasswordEdit.getText().toString() == null) {
      return;
    }

    // 检查原密码


    String msg = activity.validatePassword("原密码", activity.oldPasswordEdit.getText().toString().trim());
    // validatePassword returns the success string when the value passes and otherwise the message
    // to show. The old password is checked before the new one.
    if (!("成功".equals(msg))) {
      Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
      return;
    }

    msg = activity.validatePassword("密码", activity.newPasswordEdit.getText().toString().trim());
    if (!("成功".equals(msg))) {
      Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
      return;
    }

    // Comparisons use trimmed text, so values that differ only in surrounding spaces count as
    // equal. For example, old and new passwords both typed as abc123, one with a trailing space,
    // are rejected here.
    if (activity.oldPasswordEdit.getText().toString().trim()
        .equals(activity.newPasswordEdit.getText().toString().trim())) {
      Toast.makeText(activity, "新密码不能和旧密码一致", Toast.LENGTH_LONG).show();
      return;
    }

    // The confirmation is compared only after the new password has passed validation, so the
    // confirmation is never validated on its own.
    if (!(activity.newPasswordEdit.getText().toString().trim()
        .equals(activity.confirmPasswordEdit.getText().toString().trim()))) {
      Toast.makeText(activity, "两次输入的密码不一致", Toast.LENGTH_LONG).show();
      return;
    }

    activity.progressDialog = ProgressDialog.show(activity, "", "正在提交...");


    // All three trimmed fields are sent along with the login key, and the request runs in the
    // background while the dialog stays up.
    HttpUtils request = new HttpUtils();
    request.configUserAgent("mallapp_client_android");
    RequestParams params = new RequestParams();
    params.addBodyParameter("key", BaseApplication.getLoginKey());
    params.addBodyParameter("old_password", activity.oldPasswordEdit.getText().toString()
        .trim());
    params.addBodyParameter("password", activity.newPasswordEdit.getText().toString().trim());
    params.addBodyParameter("password_confirm", activity.confirmPasswordEdit.getText()
        .toString().trim());
    params.addBodyParameter("client", "android");

    request.send(HttpMethod.POST, ApiUrls.updatePasswordUrl,
              params, new ModifyPasswordCallback(this));

  }

}
