/*
 * Validates the registration form and posts it to ApiUrls.registerUrl. Checks run one at a time in
 * a fixed order: username, phone, verification code, password, matching confirmation, and
 * agreement checkbox. The first failure shows its message in a cancelable dialog and stops. Each
 * activity check method returns '成功' when the value passes and otherwise the message to show. Once
 * every check passes, a progress dialog opens and RegisterSubmitCallback handles the reply and
 * dismisses it.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import app.network.ApiUrls;

//提交注册
class RegisterSubmitClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.usernameEdit.getText().toString() != null
                && activity.passwordEdit.getText().toString() != null
                && activity.phoneEdit.getText().toString() != null
                && activity.confirmPasswordEdit.getText().toString() != null
                && activity.validationCodeButton.getText().toString() != null) {
            // All values are trimmed before checking, and the same trimmed values are sent later,
            // so what passes is what the server receives.
            String userNameHint = activity.checkUsername("用户名",
                    activity.usernameEdit.getText().toString().trim());
            if (!"成功".equals(userNameHint)) {
                new AlertDialogBuilder(activity).build().setMessage(userNameHint)
                        .setCancelable(true).show();
                return;
            }
            String phoneHint = activity.checkPhone("手机号",
                    activity.phoneEdit.getText().toString().trim());
            if (!"成功".equals(phoneHint)) {
                new AlertDialogBuilder(activity).build().setMessage(phoneHint)
                        .setCancelable(true).show();
                return;
            }
            // The code gets the same checkRequired test that RegisterVerifyCodeClickListener
            // applies before revealing step two.
            String verifyCodeHint = activity.checkRequired("验证码",
                    activity.validationCodeEdit.getText().toString()
                            .trim());
            if (!"成功".equals(verifyCodeHint)) {
                new AlertDialogBuilder(activity).build().setMessage(verifyCodeHint)
                        .setCancelable(true).show();
                return;
            }
            String passwordHint = activity.checkPassword("密码",
                    activity.passwordEdit.getText().toString().trim());
            if (!"成功".equals(passwordHint)) {
                new AlertDialogBuilder(activity).build().setMessage(passwordHint)
                        .setCancelable(true).show();
                return;
            }
            // Compared after trimming, so 'abc ' and 'abc' count as matching.
            if (!activity.passwordEdit.getText().toString().trim()
                    .equals(activity.confirmPasswordEdit.getText().toString().trim())) {
                new AlertDialogBuilder(activity).build().setMessage("两次输入的密码不一致")
                        .setCancelable(true).show();
                return;
            }
            // The agreement box is checked last, so its message appears only once every field is
            // valid.
            if (!activity.agreementCheckBox.isChecked()) {
                new AlertDialogBuilder(activity).build().setMessage("请先阅读并勾选服务协议")
                        .setCancelable(true).show();
                return;
            }
            // Not cancelable, so the dialog stays until RegisterSubmitCallback dismisses it on
            // success or failure.
            activity.progressDialog = ProgressDialog.show(activity, "", "正在注册...",
                    false, false);
            HttpUtils httpClient = new HttpUtils();
            // Uses the same user agent string as the SMS code request.
            httpClient.configUserAgent("shop_client_android");
            RequestParams params = new RequestParams();
            params.addBodyParameter("username", activity.usernameEdit.getText().toString()
                    .trim());
            params.addBodyParameter("phone", activity.phoneEdit.getText().toString()
                    .trim());
            params.addBodyParameter("validationCode", activity.validationCodeEdit.getText().toString()
                    .trim());
            params.addBodyParameter("password", activity.passwordEdit.getText().toString()
                    .trim());
            // The confirmation is sent as well, and is known here to equal the password after
            // trimming.
            params.addBodyParameter("password_confirm", activity.confirmPasswordEdit.getText().toString().trim());
            params.addBodyParameter("client", "android");
            // The callback keeps this listener as owner and reaches the activity through it.
            httpClient.send(HttpMethod.POST, ApiUrls.registerUrl, params, new RegisterSubmitCallback(this));
        }
    }

}
