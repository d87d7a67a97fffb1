package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.ralvanex.mobile.activity.HttpCallback;
import client.HttpClient;
import http.FormParams;
import http.HttpResponse;
import com.ralvanex.mobile.activity.ApiRequest;
import com.ralvanex.mobile.activity.ApiResponseParser;

class PasswordCheckCallback extends HttpCallback<String> {

    final PasswordConfirmListener handler;

    private final String password;

    PasswordCheckCallback(PasswordConfirmListener handler, String password) {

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
    public void onSuccess(HttpResponse<String> responseInfo) {

        if (handler.handler.activity.progressDialog != null && handler.handler.activity.progressDialog.isShowing()) {

            handler.handler.activity.progressDialog.dismiss();
        }

        String result = responseInfo.result;

        if (ApiResponseParser.parseCode(result) != 200) {

            Toast.makeText(handler.handler.activity, "暂时无法支付,请稍后再试.",
                    Toast.LENGTH_LONG).show();

        } else if ("0".equals(ApiResponseParser.parseLogin(result))) {

            new AlertDialogBuilder(handler.handler.activity).build()
                    .setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录", new PasswordCheckLoginListener(this))
                    .setNegativeButton("取消", new PasswordCheckCancelListener(this)).setCancelable(true).show();

        } else {

            String datas = ApiResponseParser.parseDatas(result);

            if (datas == null) {

                Toast.makeText(handler.handler.activity, "暂时无法支付,请稍后再试.",
                        Toast.LENGTH_LONG).show();

            } else {

                String error = ApiResponseParser.parseError(result);

                if (error != null) {

                    Toast.makeText(handler.handler.activity, error, Toast.LENGTH_LONG).show();

                } else {

                    if ("1".equals(datas)) {

                        handler.handler.activity.progressDialog = ProgressDialog.show(handler.handler.activity, "", "正在支付", false, false);

                        ApiRequest request = new ApiRequest();
                        request.setClient("shop_client_android");

                        FormParams params = new FormParams();

                        params.put("key", BaseApplication.getLoginKey());
                        params.put("address_id", handler.handler.activity.addressId);
                        params.put("ifcart", "0");
                        params.put("cart_id", handler.handler.activity.cartId);
                        params.put("child_id", handler.handler.activity.childId);
                        params.put("vat_hash", handler.handler.activity.payOrder.getVat_hash());
                        params.put("offpay_hash", "");
                        params.put("offpay_hash_batch", "");
                        params.put("pay_name", "online");
                        params.put("invoice_id", "0");
                        params.put("voucher ", "");
                        params.put("rcb_pay", handler.handler.activity.balanceCheckBox.isChecked() ? "1" : "0");
                        params.put("pd_pay", handler.handler.activity.predepositCheckBox.isChecked() ? "1" : "0");
                        params.put("password", password);

                        request.send(HttpClient.HttpMethod.POST, "http://www.shop.example/m/index.php?act=member_buy&op=buy_step2", params, new PaySnCallback(this));

                    } else {

                        Toast.makeText(handler.handler.activity, "暂时无法支付,请稍后再试.",
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
