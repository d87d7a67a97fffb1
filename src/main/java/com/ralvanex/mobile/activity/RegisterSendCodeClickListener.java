/*
 * Sends a registration SMS code request for the phone number typed on the registration screen. The
 * activity's checkPhone returns '成功' for a valid number and otherwise a message that is toasted. A
 * valid number opens a progress dialog and posts phone plus type 'reg' to
 * ApiUrls.sendPhoneCodeUrl. RegisterSendCodeCallback handles the reply and closes the dialog.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import app.network.ApiUrls;

//点击获取验证码
class RegisterSendCodeClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterSendCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.phoneEdit.getText().toString() != null) {
            String phoneHint = activity.checkPhone("手机号",
                    activity.phoneEdit.getText().toString().trim());
            if (!"成功".equals(phoneHint)) {
                Toast.makeText(activity, phoneHint, Toast.LENGTH_LONG).show();
                return;
            }
            // Opened before sending and stored on the activity so the callback can dismiss it on
            // either outcome; the two false arguments make it indeterminate-off and not
            // cancelable.
            activity.progressDialog = ProgressDialog.show(activity, "", "正在发送验证码...",
                    false, false);
            HttpUtils httpClient = new HttpUtils();
            httpClient.configUserAgent("shop_client_android");
            RequestParams params = new RequestParams();
            params.addBodyParameter("phone", activity.phoneEdit.getText().toString()
                    .trim());
            // Type 'reg' is sent with every request from this listener, since it serves only the
            // registration screen.
            params.addBodyParameter("type", "reg");
            httpClient.send(HttpMethod.POST, ApiUrls.sendPhoneCodeUrl, params, new RegisterSendCodeCallback(this));
        }
    }

}
