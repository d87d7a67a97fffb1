/*
 * Handles the reply to a logout request started from ModifyPasswordCallback, reaching the screen
 * through owner.changeClick.activity. Both outcomes first dismiss the activity's progressDialog if
 * it is showing. A 200 reply counts as logged out in two cases: when the login field is "0", or
 * when data is present, no error is given and the data equals 1. The session is then wiped from
 * BaseApplication and the UserLogin table, and the screen finishes with RESULT_OK. Every other
 * path shows a retry toast and leaves the session untouched.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.UserLogin;

import app.network.JsonUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class LogoutCallback extends RequestCallBack<String> {
    /**
     * Reaches the activity through owner.changeClick.activity instead of holding it directly.
     */
    final ModifyPasswordCallback  owner;

    LogoutCallback(ModifyPasswordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // The null and isShowing checks let this run safely when no dialog was created or it is
        // already closed.
        if (this.owner.changeClick.activity.progressDialog != null && this.owner.changeClick.activity.progressDialog.isShowing())
            this.owner.changeClick.activity.progressDialog.dismiss();
        Toast.makeText(this.owner.changeClick.activity, "暂时无法注销,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        if (this.owner.changeClick.activity.progressDialog != null && this.owner.changeClick.activity.progressDialog.isShowing())
            this.owner.changeClick.activity.progressDialog.dismiss();
        String json = response.result;
        int code = JsonUtils.parseCode(json);
        if (code == 200) {
            String islogin = JsonUtils.parseLogin(json);
            // First success path: the login flag alone decides, and datas is never read.
            if ("0".equals(islogin)) {
                BaseApplication.setLoginKey("");
                BaseApplication.setDensity(0.0f);
                BaseApplication.setUsername("");
                BaseApplication.setActive(false);
                // A database failure is only printed; the in-memory session is already cleared and
                // the screen still finishes.
                try {
                    BaseApplication.database.deleteAll(UserLogin.class);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                this.owner.changeClick.activity.setResult(Activity.RESULT_OK);
                this.owner.changeClick.activity.finish();
            } else {
                String datas = JsonUtils.parseDatas(json);
                // With no data field the outcome is unknown, so the generic retry toast is shown.
                if (datas == null) {
                    Toast.makeText(this.owner.changeClick.activity, "暂时无法注销,请稍后再试.", Toast.LENGTH_LONG).show();
                } else {
                    String error = JsonUtils.parseError(json);
                    // A server error message takes precedence over the data value and is shown
                    // verbatim.
                    if (error != null) {
                        Toast.makeText(this.owner.changeClick.activity, error, Toast.LENGTH_LONG).show();
                    } else {
                        // datas is read as a decimal integer. "1" repeats the same wipe as the
                        // login-flag path, and any other number, such as "0", ends in the retry
                        // toast.
                        int datasv = Integer.valueOf(datas);
                        if (datasv == 1) {
                            BaseApplication.setLoginKey("");
                            BaseApplication.setDensity(0.0f);
                            BaseApplication.setUsername("");
                            BaseApplication.setActive(false);
                            try {
                                BaseApplication.database.deleteAll(UserLogin.class);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                            this.owner.changeClick.activity.setResult(Activity.RESULT_OK);
                            this.owner.changeClick.activity.finish();
                        } else {
                            Toast.makeText(this.owner.changeClick.activity, "暂时无法注销,请稍后再试.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else {
            // Any code other than 200, for example 500, ends with the retry toast.
            Toast.makeText(this.owner.changeClick.activity, "暂时无法注销,请稍后再试.", Toast.LENGTH_LONG).show();
        }
    }
}
