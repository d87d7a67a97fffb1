/*
 * Handles the buy-step-2 reply that SubmitOrderClickListener sends for orders paid without balance
 * or pre-deposit, reaching the activity through handler.activity. The reply is screened in order:
 * status code, login flag, data field, error field. Every rejection only shows a toast, and the
 * activity stays open. A clean reply yields a pay_sn from the data object, which is passed to the
 * activity's pay method to continue payment.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class OrderConfirmCallback extends RequestCallBack<String> {

    final SubmitOrderClickListener handler;

    OrderConfirmCallback(SubmitOrderClickListener handler) {

        this.handler = handler;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

        // Dismissed before any branch, so the "正在确认订单" dialog started by SubmitOrderClickListener
        // never outlives the request.
        if (handler.activity.progressDialog != null && handler.activity.progressDialog.isShowing()) {

            handler.activity.progressDialog.dismiss();
        }

        Toast.makeText(handler.activity, "暂时无法支付,请稍后再试.",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        if (handler.activity.progressDialog != null && handler.activity.progressDialog.isShowing()) {

            handler.activity.progressDialog.dismiss();
        }

        String result = responseInfo.result;

        if (JsonUtils.parseCode(result) != 200) {

            Toast.makeText(handler.activity, "暂时无法支付,请稍后再试.",
                    Toast.LENGTH_LONG).show();

        } else if ("0".equals(JsonUtils.parseLogin(result))) {

            // A login flag of "0" shows the re-login dialog; its two listeners receive this
            // callback so they can reach the activity.
            new AlertDialogBuilder(handler.activity).build()
                    .setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录", new OrderConfirmLoginListener(this))
                    .setNegativeButton("取消", new OrderConfirmNoopClickListener(this)).setCancelable(true).show();

        } else {

            String datas = JsonUtils.parseDatas(result);

            // A missing data field gives the generic toast even if the reply also carries an error
            // message, because this check comes first.
            if (datas == null) {

                Toast.makeText(handler.activity, "暂时无法支付,请稍后再试.",
                        Toast.LENGTH_LONG).show();

            } else {

                String error = JsonUtils.parseError(result);

                if (error != null) {

                    Toast.makeText(handler.activity, error, Toast.LENGTH_LONG).show();

                } else {

                    // The data field is a JSON object; its "pay_sn" string is handed to pay()
                    // unchanged.
                    String paySn = JSON.parseObject(datas).getString("pay_sn");

                    handler.activity.pay(paySn);
                }
            }
        }
    }
}
