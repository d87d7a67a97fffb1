/*
 * Second step of paying from account balance. It handles the reply to the pay password check sent
 * by PayPasswordConfirmListener and submits the order once the password is accepted. The reply is
 * checked in order for status 200, the login flag, non-null data and no error, and only a data
 * value of "1" counts as acceptance. On acceptance it opens a new progress dialog and posts to
 * buyStep2Url the same fields as ConfirmOrderClickListener, plus the real balance flags and the
 * password. PaySubmitCallback receives that result.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.JsonUtils;
import app.network.ApiUrls;

class PayPasswordCheckCallback extends RequestCallBack<String> {
    PayPasswordCheckCallback(PayPasswordConfirmListener confirmListener, String password) {
        super();
        this.confirmListener = confirmListener;
        this.password = password;
    }

    final PayPasswordConfirmListener confirmListener;
    /**
     * The password typed in the dialog, kept so it can be sent again with the order submission
     * after the check passes.
     */
    private final String password;

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        if (confirmListener.confirmClick.activity.progressDialog != null && confirmListener.confirmClick.activity.progressDialog.isShowing()) {
            confirmListener.confirmClick.activity.progressDialog.dismiss();
        }
        Toast.makeText(confirmListener.confirmClick.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        if (confirmListener.confirmClick.activity.progressDialog != null && confirmListener.confirmClick.activity.progressDialog.isShowing()) {
            confirmListener.confirmClick.activity.progressDialog.dismiss();
        }
        String result = info.result;
        int code = JsonUtils.parseCode(result);
        if (code != 200) {
            Toast.makeText(confirmListener.confirmClick.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
            // Each check returns early, so a failing reply never reaches the order submission
            // below.
            return;
        }
        String login = JsonUtils.parseLogin(result);
        if ("0".equals(login)) {
            new AlertDialogBuilder(confirmListener.confirmClick.activity).build()
                    .setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录", new PasswordLoginRedirectClickListener(this))
                    .setNegativeButton("取消", new PasswordDialogCancelClickListener(this))
                    .setCancelable(true).show();
            // The dialog buttons receive this callback, which lets them reach PayActivity through
            // confirmListener.
            return;
        }
        String data = JsonUtils.parseDatas(result);
        if (data == null) {
            Toast.makeText(confirmListener.confirmClick.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
            return;
        }
        String error = JsonUtils.parseError(result);
        if (error != null) {
            Toast.makeText(confirmListener.confirmClick.activity, error, Toast.LENGTH_LONG).show();
        } else if ("1".equals(data)) {
            // Password accepted: submit the order with the chosen balance options
            confirmListener.confirmClick.activity.progressDialog = ProgressDialog.show(confirmListener.confirmClick.activity, "", "正在支付", false, false);
            // A fresh client is built for the order request, just as every other step of this flow
            // does.
            HttpUtils httpClient = new HttpUtils();
            httpClient.configUserAgent("shop_client_android");
            RequestParams params = new RequestParams();
            params.addBodyParameter("key", BaseApplication.getLoginKey());
            params.addBodyParameter("address_id", confirmListener.confirmClick.activity.addressId);
            params.addBodyParameter("ifcart", "1");
            params.addBodyParameter("cart_id", confirmListener.confirmClick.activity.cartId);
            params.addBodyParameter("vat_hash", confirmListener.confirmClick.activity.payOrder.getVat_hash());
            params.addBodyParameter("offpay_hash", "");
            params.addBodyParameter("offpay_hash_batch", "");
            params.addBodyParameter("pay_name", "online");
            params.addBodyParameter("invoice_id", "0");
            params.addBodyParameter("voucher", "");
            // Each checkbox maps to "1" when checked and "0" otherwise. For example, with only
            // predepositCheckBox checked, rcb_pay is "0" and pd_pay is "1".
            String rcb_pay = confirmListener.confirmClick.activity.balanceCheckBox.isChecked() ? "1" : "0";
            params.addBodyParameter("rcb_pay", rcb_pay);
            String pd_pay = confirmListener.confirmClick.activity.predepositCheckBox.isChecked() ? "1" : "0";
            params.addBodyParameter("pd_pay", pd_pay);
            // Unlike the no-balance request in ConfirmOrderClickListener, this one also carries
            // the password.
            params.addBodyParameter("password", password);
            httpClient.send(HttpMethod.POST, ApiUrls.buyStep2Url, params, new PaySubmitCallback(this));
        } else {
            // Reached when the reply has no error but data is anything other than "1", such as
            // "0".
            Toast.makeText(confirmListener.confirmClick.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
        }
    }
}
