/*
 * Takes the password from the password dialog, hides the keyboard and shows a progress dialog on
 * the SubmitOrderClickListener's activity. It then POSTs the login key and password to
 * checkPasswordUrl. PasswordCheckCallback gets this listener and the password as typed, so the
 * reply handler can reach both.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.PasswordDialogBuilder;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import app.network.ApiUrls;

class SubmitOrderPasswordListener implements PasswordDialogBuilder.OnPasswordConfirmListener {

    final SubmitOrderClickListener handler;

    SubmitOrderPasswordListener(SubmitOrderClickListener handler) {

        this.handler = handler;
    }

    @Override
    public void onConfirm(View view, final String password) {

        InputMethodManager m = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (m.isActive()) {

            m.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

        // The final false makes the dialog non-cancelable, so it stays until code dismisses it.
        handler.activity.progressDialog = ProgressDialog.show(handler.activity, "", "正在验证支付密码", false, false);

        HttpUtils httpClient = new HttpUtils();
        httpClient.configUserAgent("shop_client_android");

        RequestParams params = new RequestParams();

        params.addBodyParameter("key", BaseApplication.getLoginKey());
        params.addBodyParameter("password", password);

        // The send is asynchronous, so onConfirm returns at once while the verification dialog is
        // still showing.
        httpClient.send(HttpMethod.POST, ApiUrls.checkPasswordUrl, params, new PasswordCheckCallback(this, password));
    }
}
