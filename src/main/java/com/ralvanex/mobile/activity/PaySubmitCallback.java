package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

/**
 * Handles the buy_step2 reply for a balance payment. On success it passes pay_sn to
 * PayActivity.pay.
 */
class PaySubmitCallback extends RequestCallBack<String> {
    PaySubmitCallback(PayPasswordCheckCallback theOuter) {
        super();
        outer = theOuter;
    }

    final PayPasswordCheckCallback outer;

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        if (outer.outer.outer.activity.progressDialog != null && outer.outer.outer.activity.progressDialog.isShowing()) {
            outer.outer.outer.activity.progressDialog.dismiss();
        }
        Toast.makeText(outer.outer.outer.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        if (outer.outer.outer.activity.progressDialog != null && outer.outer.outer.activity.progressDialog.isShowing()) {
            outer.outer.outer.activity.progressDialog.dismiss();
        }
        String result = info.result;
        int code = JsonUtils.parseCode(result);
        // Checks run in this order: code 200, login flag, data present, no error text. Any failure
        // only shows a toast and leaves the screen open.
        if (code != 200) {
            Toast.makeText(outer.outer.outer.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
        } else {
            String login = JsonUtils.parseLogin(result);
            if ("0".equals(login)) {
                new AlertDialogBuilder(outer.outer.outer.activity).build()
                        .setMessage("您的账号已在别的设备登录，请重新登录")
                        .setPositiveButton("登录", new PaySubmitLoginRedirectClickListener(this))
                        .setNegativeButton("取消", new PaySubmitCancelClickListener(this))
                        .setCancelable(true).show();
            } else {
                String data = JsonUtils.parseDatas(result);
                if (data == null) {
                    Toast.makeText(outer.outer.outer.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
                } else {
                    String error = JsonUtils.parseError(result);
                    if (error != null) {
                        Toast.makeText(outer.outer.outer.activity, error, Toast.LENGTH_LONG).show();
                    } else {
                        // data must be a JSON object holding pay_sn. Malformed JSON makes
                        // parseObject throw.
                        outer.outer.outer.activity.pay(JSON.parseObject(data).getString("pay_sn"));
                    }
                }
            }
        }
    }
}
