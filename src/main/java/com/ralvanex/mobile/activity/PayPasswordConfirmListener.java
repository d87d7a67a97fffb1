/*
 * Receives the password entered in the dialog that ConfirmOrderClickListener opens. It hides the
 * soft keyboard, shows a progress dialog on PayActivity, and posts the login key and password to
 * checkPasswordUrl. PayPasswordCheckCallback is given this listener and the password, so it can
 * reach PayActivity and reuse the password for the order submission.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.PasswordDialogBuilder;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class PayPasswordConfirmListener implements PasswordDialogBuilder.OnPasswordConfirmListener {
    final ConfirmOrderClickListener confirmClick;

    PayPasswordConfirmListener(ConfirmOrderClickListener confirmClick) {
        this.confirmClick = confirmClick;
    }

    @Override
    public void onConfirm(View v, String password) {
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the window token of the view that fired the confirm, before
        // the progress dialog appears.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        confirmClick.activity.progressDialog = ProgressDialog.show(confirmClick.activity, "", "正在验证支付密码", false, false);
        HttpUtils httpClient = new HttpUtils();
        httpClient.configUserAgent("shop_client_android");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", BaseApplication.getLoginKey());
        params.addBodyParameter("password", password);
        httpClient.send(HttpMethod.POST, ApiUrls.checkPasswordUrl, params, new PayPasswordCheckCallback(this, password));
    }
}
