/*
 * Hides the keyboard, shows a non-cancelable progress dialog in owner.activity.progressDialog, and
 * POSTs the login key and entered password to checkPasswordUrl. CheckPasswordCallback handles the
 * reply. The listener and the password are handed to the callback so the reply handling can reach
 * the activity and reuse the password.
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

/**
 * Verifies the entered password with check_password before the order is placed. The same password
 * is carried on to the buy_step2 request.
 */
class SubmitPayOrderPasswordListener implements PasswordDialogBuilder.OnPasswordConfirmListener {
    @Override
    public void onConfirm(View v, String password) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only if an input method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        // CheckPasswordCallback dismisses this dialog on both failure and success.
        owner.activity.progressDialog = ProgressDialog.show(owner.activity, "", "正在验证支付密码", false, false);
        HttpUtils http = new HttpUtils();
        // This request identifies itself with the shopapp_client_android user agent.
        http.configUserAgent("shopapp_client_android");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", BaseApplication.getLoginKey());
        params.addBodyParameter("password", password);
        // send returns at once, and the non-cancelable dialog above stays up while the check runs.
        http.send(HttpMethod.POST,
                ApiUrls.checkPasswordUrl, params,
                new CheckPasswordCallback(this, password));
    }

    /**
     * Supplies the activity that hosts the dialog; CheckPasswordCallback can reach it through the
     * listener passed as this.
     */
    final SubmitPayOrderClickListener owner;

    SubmitPayOrderPasswordListener(SubmitPayOrderClickListener owner) {
        this.owner = owner;
    }
}
