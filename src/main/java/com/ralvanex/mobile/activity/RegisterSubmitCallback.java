/*
 * Processes the registration reply to RegisterSubmitClickListener's request. After the progress
 * dialog closes, the reply must pass three checks (code 200, non-null data, no error) before data
 * is parsed as a UserLogin. On success the login key and username go into BaseApplication. The
 * database's UserLogin records are replaced by the new one, and the screen finishes with
 * RESULT_OK.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.UserLogin;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

//注册回调
class RegisterSubmitCallback extends RequestCallBack<String> {
    final RegisterSubmitClickListener owner;

    RegisterSubmitCallback(RegisterSubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        if (owner.activity.progressDialog != null
                && owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.dismiss();
        }
        Toast.makeText(owner.activity, "暂时无法注册,请稍后再试.",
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
            Toast.makeText(owner.activity, "暂时无法注册,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        String data = JsonUtils.parseDatas(result);
        if (data == null) {
            Toast.makeText(owner.activity, "暂时无法注册,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        String error = JsonUtils.parseError(result);
        if (error != null) {
            // Only this failure shows the server's own text; the others use the same generic
            // message.
            Toast.makeText(owner.activity, error, Toast.LENGTH_LONG).show();
            return;
        }
        // Any exception in parsing or storing, such as a malformed data payload, ends in the
        // generic toast and the screen stays open. Steps completed before the exception, like
        // setting the login key, are not undone.
        try {
            UserLogin userLogin = JSON.parseObject(data, UserLogin.class);
            BaseApplication.setLoginKey(userLogin.getKey());
            BaseApplication.setUsername(userLogin.getUsername());
            // Deleting every stored UserLogin first leaves the new login as the only saved record
            // once save succeeds.
            BaseApplication.database.deleteAll(UserLogin.class);
            BaseApplication.database.save(userLogin);

            Toast.makeText(owner.activity, "注册成功", Toast.LENGTH_LONG)
                    .show();
            // The result is set before finish so the launching activity receives RESULT_OK.
            owner.activity.setResult(Activity.RESULT_OK);
            owner.activity.finish();

        } catch (Exception ex) {
            Toast.makeText(owner.activity, "暂时无法注册,请稍后再试.",
                    Toast.LENGTH_LONG).show();
        }

    }

}
