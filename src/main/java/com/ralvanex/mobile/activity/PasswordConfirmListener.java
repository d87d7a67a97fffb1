package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.PasswordDialogBuilder;

import client.HttpClient;
import http.FormParams;
import com.ralvanex.mobile.activity.ApiRequest;

class PasswordConfirmListener implements PasswordDialogBuilder.OnPasswordConfirmListener {

    final SubmitOrderClickListener handler;

    PasswordConfirmListener(SubmitOrderClickListener handler) {

        this.handler = handler;
    }

    @Override
    public void onConfirm(View view, final String password) {

        InputMethodManager m = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (m.isActive()) {

            m.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

        handler.activity.progressDialog = ProgressDialog.show(handler.activity, "", "正在验证支付密码", false, false);

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setClient("shop_client_android");

        FormParams params = new FormParams();

        params.put("key", BaseApplication.getLoginKey());
        params.put("password", password);

        apiRequest.send(HttpClient.HttpMethod.POST, "http://www.shop.example/m/index.php?act=member_buy&op=check_password", params, new PasswordCheckCallback(this, password));
    }
}
