/*
 * Handles the reply to the buy-step-2 order request sent after the payment password was accepted.
 * It closes the progress dialog, checks the response in a fixed order, and on success passes the
 * returned pay serial to the activity's pay method. Each failure path ends with a toast or a
 * re-login dialog and stops there. The activity is reached through three owner hops:
 * CheckPasswordCallback, its SubmitPayOrderPasswordListener, then that listener's owner.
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

class BuyStep2Callback extends RequestCallBack<String> {
    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // The dialog is dismissed on failure as well as on success so the screen is not left
        // blocked; the null check covers a dialog that was never shown.
        if (owner.owner.owner.activity.progressDialog != null
                && owner.owner.owner.activity.progressDialog.isShowing())
            owner.owner.owner.activity.progressDialog.dismiss();
        Toast.makeText(owner.owner.owner.activity, "暂时无法支付,请稍后再试.",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        if (owner.owner.owner.activity.progressDialog != null
                && owner.owner.owner.activity.progressDialog.isShowing())
            owner.owner.owner.activity.progressDialog.dismiss();
        String json = result.result;
        // Checks run in order: the code, the login status, the presence of datas, then an error
        // message. The first one that fails ends the method, so a logged-out reply never reaches
        // the error toast.
        if (JsonUtils.parseCode(json) != 200) {
            Toast.makeText(owner.owner.owner.activity, "暂时无法支付,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        String status = JsonUtils.parseLogin(json);
        if ("0".equals(status)) {
            new AlertDialogBuilder(owner.owner.owner.activity)
                    .build()
                    .setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录", new BuyStep2LoginClickListener(this))
                    .setNegativeButton("取消", new BuyStep2CancelClickListener(this))
                    .setCancelable(true).show();
            return;
        }
        String datas = JsonUtils.parseDatas(json);
        if (datas == null) {
            Toast.makeText(owner.owner.owner.activity, "暂时无法支付,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        String errmsg = JsonUtils.parseError(json);
        if (errmsg != null) {
            Toast.makeText(owner.owner.owner.activity, errmsg, Toast.LENGTH_LONG)
                    .show();
            return;
        }
        JSONObject object = JSON.parseObject(datas);
        // datas must be a JSON object here, since JSON.parseObject fails on anything else; the
        // pay_sn it holds is what pay receives.
        String paySn = object.getString("pay_sn");
        owner.owner.owner.activity.pay(paySn);
    }

    BuyStep2Callback(CheckPasswordCallback owner) {
        this.owner = owner;
    }

    final CheckPasswordCallback owner;
}
