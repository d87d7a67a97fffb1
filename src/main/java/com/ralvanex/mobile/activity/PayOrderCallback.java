/*
 * Handles the reply to the order that ConfirmOrderClickListener submits when no balance is used.
 * Both outcomes dismiss the progress dialog that listener opened. A reply needs status 200, a
 * login flag other than "0", non-null data and no error message before the pay_sn field of the
 * data JSON is handed to PayActivity.pay. Each failed check shows a toast and leaves the screen
 * open, while a login flag of "0" shows a re-login dialog.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class PayOrderCallback extends RequestCallBack<String> {
    PayOrderCallback(ConfirmOrderClickListener confirmClick) {
        super();
        this.confirmClick = confirmClick;
    }

    /**
     * The listener that sent the request; its activity field receives every UI effect in this
     * class.
     */
    final ConfirmOrderClickListener confirmClick;

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        if (confirmClick.activity.progressDialog != null && confirmClick.activity.progressDialog.isShowing()) {
            confirmClick.activity.progressDialog.dismiss();
        }
        Toast.makeText(confirmClick.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        if (confirmClick.activity.progressDialog != null && confirmClick.activity.progressDialog.isShowing()) {
            confirmClick.activity.progressDialog.dismiss();
        }
        String result = info.result;
        int code = JsonUtils.parseCode(result);
        if (code != 200) {
            Toast.makeText(confirmClick.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
        } else {
            String login = JsonUtils.parseLogin(result);
            if ("0".equals(login)) {
                new AlertDialogBuilder(confirmClick.activity).build()
                        .setMessage("您的账号已在别的设备登录，请重新登录")
                        .setPositiveButton("登录", new PayOrderLoginRedirectClickListener(this))
                        .setNegativeButton("取消", new PayOrderCancelClickListener(this))
                        .setCancelable(true).show();
            } else {
                String data = JsonUtils.parseDatas(result);
                if (data == null) {
                    Toast.makeText(confirmClick.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
                } else {
                    String error = JsonUtils.parseError(result);
                    if (error != null) {
                        Toast.makeText(confirmClick.activity, error, Toast.LENGTH_LONG).show();
                    } else {
                        // data must parse as a JSON object, and with fastjson getString returns
                        // null when pay_sn is absent.
                        confirmClick.activity.pay(JSON.parseObject(data).getString("pay_sn"));
                    }
                }
            }
        }
    }
}
