/*
 * Handles the reply to the buy-step-2 request sent without a password, when neither balance option
 * is selected. It dismisses the progress dialog on both outcomes, then screens the reply in order:
 * code 200, login status "0" (re-login dialog), datas present, no error message. Only a reply that
 * passes all four reaches the activity's pay method, with the pay_sn read from datas.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import app.network.JsonUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SubmitOrderCallback extends RequestCallBack<String> {
    @Override
    public void onFailure(HttpException arg0, String arg1) {
        if (owner.activity.progressDialog != null
                && owner.activity.progressDialog.isShowing())
            owner.activity.progressDialog.dismiss();
        Toast.makeText(owner.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        if (owner.activity.progressDialog != null
                && owner.activity.progressDialog.isShowing())
            owner.activity.progressDialog.dismiss();
        String json = result.result;
        // A non-200 code, a network failure and missing datas all show the same generic toast;
        // only a server error message is shown as sent.
        if (JsonUtils.parseCode(json) != 200) {
            Toast.makeText(owner.activity, "暂时无法支付,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        String status = JsonUtils.parseLogin(json);
        if ("0".equals(status)) {
            new AlertDialogBuilder(owner.activity)
                    .build()
                    .setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录", new SubmitOrderLoginClickListener(this))
                    .setNegativeButton("取消", new SubmitOrderCancelClickListener(this))
                    .setCancelable(true).show();
            return;
        }
        String datas = JsonUtils.parseDatas(json);
        if (datas == null) {
            Toast.makeText(owner.activity, "暂时无法支付,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        String errmsg = JsonUtils.parseError(json);
        if (errmsg != null) {
            Toast.makeText(owner.activity, errmsg, Toast.LENGTH_LONG).show();
            return;
        }
        // datas must be a JSON object here; a missing pay_sn makes getString return null, which is
        // passed to pay as is.
        JSONObject object = JSON.parseObject(datas);
        String paySn = object.getString("pay_sn");
        owner.activity.pay(paySn);
    }

    SubmitOrderCallback(SubmitPayOrderClickListener owner) {
        this.owner = owner;
    }

    final SubmitPayOrderClickListener owner;
}
