/*
 * Handles the server's answer to the payment-password check and, when the password is accepted,
 * sends the buy-step-2 order request with that password. The reply is screened in order: code 200,
 * login status, datas present, no error, datas equal to "1". Each failure ends in a toast or a
 * re-login dialog. On acceptance it shows a fresh progress dialog and posts the order, and
 * BuyStep2Callback then handles that reply. The password is held from construction until this
 * request is built.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import app.network.JsonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class CheckPasswordCallback extends RequestCallBack<String> {
    @Override
    public void onFailure(HttpException arg0, String arg1) {
        if (owner.owner.activity.progressDialog != null
                && owner.owner.activity.progressDialog.isShowing())
            owner.owner.activity.progressDialog.dismiss();
        Toast.makeText(owner.owner.activity, "暂时无法支付,请稍后再试.",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        if (owner.owner.activity.progressDialog != null
                && owner.owner.activity.progressDialog.isShowing())
            owner.owner.activity.progressDialog.dismiss();
        String json = result.result;
        if (JsonUtils.parseCode(json) != 200) {
            Toast.makeText(owner.owner.activity, "暂时无法支付,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        String status = JsonUtils.parseLogin(json);
        if ("0".equals(status)) {
            new AlertDialogBuilder(owner.owner.activity)
                    .build()
                    .setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录", new CheckPasswordLoginClickListener(this))
                    .setNegativeButton("取消", new CheckPasswordCancelClickListener(this))
                    .setCancelable(true).show();
            return;
        }
        String datas = JsonUtils.parseDatas(json);
        if (datas == null) {
            Toast.makeText(owner.owner.activity, "暂时无法支付,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        String errmsg = JsonUtils.parseError(json);
        if (errmsg != null) {
            Toast.makeText(owner.owner.activity, errmsg, Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // Only the exact string "1" counts as an accepted password; any other datas, such as "0",
        // gets the generic failure toast.
        if (!"1".equals(datas)) {
            Toast.makeText(owner.owner.activity, "暂时无法支付,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // 支付请求
        owner.owner.activity.progressDialog = ProgressDialog.show(
                owner.owner.activity, "", "正在支付", false, false);
        // The progress dialog was dismissed at the top of onSuccess, so assigning a new one to the
        // shared field replaces a closed dialog; BuyStep2Callback dismisses this one.
        HttpUtils http = new HttpUtils();
        http.configUserAgent("shopapp_client_android");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", BaseApplication.getLoginKey());
        // These fixed address fields match the ones SubmitPayOrderClickListener sends on its
        // password-free path, so both requests describe the order the same way.
        params.addBodyParameter("address_isdiy", "1");
        params.addBodyParameter("true_name", "现场售卖");
        params.addBodyParameter("address_info", "非遗现场");
        params.addBodyParameter("ifcart", "0");
        params.addBodyParameter("cart_id", owner.owner.activity.cartId);
        params.addBodyParameter("vat_hash", owner.owner.activity.payOrder.getVat_hash());
        params.addBodyParameter("offpay_hash", "");
        params.addBodyParameter("offpay_hash_batch", "");
        params.addBodyParameter("pay_name", "online");
        params.addBodyParameter("invoice_id", "0");
        params.addBodyParameter("voucher", "");
        // The balance flags follow the checkboxes. A checked balanceCheckBox sends rcb_pay "1" and
        // an unchecked one sends "0"; pd_pay tracks predepositCheckBox the same way.
        params.addBodyParameter("rcb_pay", owner.owner.activity.balanceCheckBox.isChecked() ? "1" : "0");
        params.addBodyParameter("pd_pay", owner.owner.activity.predepositCheckBox.isChecked() ? "1" : "0");
        params.addBodyParameter("password", password);
        http.send(HttpMethod.POST,
                ApiUrls.buyStep2Url, params,
                new BuyStep2Callback(this));
    }

    /**
     * Payment password entered in the dialog, sent unchanged as the password parameter.
     */
    private final String password;

    CheckPasswordCallback(SubmitPayOrderPasswordListener owner, String password) {
        this.owner = owner;
        this.password = password;
    }

    final SubmitPayOrderPasswordListener owner;
}
