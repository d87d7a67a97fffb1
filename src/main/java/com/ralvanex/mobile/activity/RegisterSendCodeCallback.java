/*
 * Handles the server reply to the SMS code request posted by RegisterSendCodeClickListener. Both
 * outcomes first close the progress dialog that the listener opened. The reply is then checked in
 * a fixed order: code 200, non-null data, no error text, and finally data equal to '1'. Only that
 * last case reports success and starts the application's timer.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

//获取验证码回调
class RegisterSendCodeCallback extends RequestCallBack<String> {

    final RegisterSendCodeClickListener owner;

    RegisterSendCodeCallback(RegisterSendCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // The null and isShowing tests mean dismiss is called only on a dialog that is still open.
        if (owner.activity.progressDialog != null
                && owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.dismiss();
        }
        Toast.makeText(owner.activity, "短信验证码发送失败,请稍后再试.",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        if (owner.activity.progressDialog != null
                && owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.dismiss();
        }
        String result = arg0.result;
        int code = JsonUtils.parseCode(result);
        if (code != 200) {
            Toast.makeText(owner.activity, "短信验证码发送失败,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        String data = JsonUtils.parseDatas(result);
        if (data == null) {
            Toast.makeText(owner.activity, "短信验证码发送失败,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        // Error text is checked after data, so a reply carrying both data and an error shows the
        // cancelable error dialog, not a toast.
        String error = JsonUtils.parseError(result);
        if (error != null) {
            new AlertDialogBuilder(owner.activity)
                    .build()
                    .setCancelable(true)
                    .setMessage(error)
                    .show();
            return;
        }
        // Any data other than '1', such as '0', goes to the else branch and the timer is not
        // started.
        if ("1".equals(data)) {
            Toast.makeText(owner.activity, "短信验证码发送成功", Toast.LENGTH_LONG)
                    .show();
            ((BaseApplication) owner.activity.getApplication()).getTimer().start();
        } else {
            Toast.makeText(owner.activity, "短信验证码发送失败,请稍后再试",
                    Toast.LENGTH_LONG).show();
        }

    }

}
