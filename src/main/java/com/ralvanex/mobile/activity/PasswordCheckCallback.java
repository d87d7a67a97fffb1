/*
 * Second step of the pay-password path: it handles the reply to the password check and, if the
 * check passes, posts the order to buy-step-2 with the password attached. The activity is reached
 * through handler.handler, that is SubmitOrderPasswordListener and then SubmitOrderClickListener.
 * The reply is screened in order: status code, login flag, data field, error field. Any rejection
 * only shows a toast. A data value of "1" means the check passed; the follow-up reply goes to
 * PaySnCallback, which ends in the activity's pay method.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.HttpUtils;
import app.network.JsonUtils;
import app.network.ApiUrls;

class PasswordCheckCallback extends RequestCallBack<String> {

    final SubmitOrderPasswordListener handler;

    /**
     * The pay password entered in the dialog, kept so it can be sent again with the order request.
     */
    private final String password;

    PasswordCheckCallback(SubmitOrderPasswordListener handler, String password) {

        this.handler = handler;
        this.password = password;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

        if (handler.handler.activity.progressDialog != null && handler.handler.activity.progressDialog.isShowing()) {

            handler.handler.activity.progressDialog.dismiss();
        }

        Toast.makeText(handler.handler.activity, "暂时无法支付,请稍后再试.",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        // Dismisses the dialog from the password-check request before deciding anything; a new one
        // is started below if the order is sent.
        if (handler.handler.activity.progressDialog != null && handler.handler.activity.progressDialog.isShowing()) {

            handler.handler.activity.progressDialog.dismiss();
        }

        String result = responseInfo.result;

        if (JsonUtils.parseCode(result) != 200) {

            Toast.makeText(handler.handler.activity, "暂时无法支付,请稍后再试.",
                    Toast.LENGTH_LONG).show();

        } else if ("0".equals(JsonUtils.parseLogin(result))) {

            // A login flag of "0" shows the re-login dialog, and no order request is sent.
            new AlertDialogBuilder(handler.handler.activity).build()
                    .setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录", new PasswordCheckLoginListener(this))
                    .setNegativeButton("取消", new PasswordCheckCancelListener(this)).setCancelable(true).show();

        } else {

            String datas = JsonUtils.parseDatas(result);

            // A null data field means no check result, so the generic toast is shown even when an
            // error message is present.
            if (datas == null) {

                Toast.makeText(handler.handler.activity, "暂时无法支付,请稍后再试.",
                        Toast.LENGTH_LONG).show();

            } else {

                String error = JsonUtils.parseError(result);

                if (error != null) {

                    Toast.makeText(handler.handler.activity, error, Toast.LENGTH_LONG).show();

                } else {

                    // Only the exact string "1" counts as passed; any other data value, such as
                    // "0", shows the generic failure toast and sends nothing.
                    if ("1".equals(datas)) {

                        // Stored in the activity's shared field so PaySnCallback can dismiss it
                        // when the order reply arrives; it cannot be cancelled, so the user waits.
                        handler.handler.activity.progressDialog = ProgressDialog.show(handler.handler.activity, "", "正在支付", false, false);

                        HttpUtils request = new HttpUtils();
                        request.configUserAgent("shop_client_android");

                        RequestParams params = new RequestParams();

                        // The body matches the non-password request in SubmitOrderClickListener,
                        // except that rcb_pay and pd_pay follow the two checkboxes and the
                        // password is added.
                        params.addBodyParameter("key", BaseApplication.getLoginKey());
                        params.addBodyParameter("address_id", handler.handler.activity.addressId);
                        params.addBodyParameter("ifcart", "0");
                        params.addBodyParameter("cart_id", handler.handler.activity.cartId);
                        params.addBodyParameter("child_id", handler.handler.activity.childId);
                        params.addBodyParameter("vat_hash", handler.handler.activity.payOrder.getVat_hash());
                        params.addBodyParameter("offpay_hash", "");
                        params.addBodyParameter("offpay_hash_batch", "");
                        params.addBodyParameter("pay_name", "online");
                        params.addBodyParameter("invoice_id", "0");
                        params.addBodyParameter("voucher", "");
                        // Each flag is "1" when its box is ticked; balance ticked and pre-deposit
                        // unticked sends rcb_pay=1 and pd_pay=0.
                        params.addBodyParameter("rcb_pay", handler.handler.activity.balanceCheckBox.isChecked() ? "1" : "0");
                        params.addBodyParameter("pd_pay", handler.handler.activity.predepositCheckBox.isChecked() ? "1" : "0");
                        params.addBodyParameter("password", password);

                        // PaySnCallback keeps this callback, and that chain is how it and its
                        // dialog listeners reach the activity.
                        request.send(HttpMethod.POST, ApiUrls.buyStep2Url, params, new PaySnCallback(this));

                    } else {

                        Toast.makeText(handler.handler.activity, "暂时无法支付,请稍后再试.",
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
