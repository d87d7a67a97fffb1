/*
 * Final step of the balance payment flow, handling the reply to the order submission sent by
 * PayPasswordCheckCallback. The progress dialog opened for that submission is dismissed on both
 * success and failure. The reply must then have status 200, a login flag other than "0", non-null
 * data and no error message, and only then is the pay_sn from the data JSON passed to
 * PayActivity.pay. Failed checks show a toast and leave PayActivity open.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class PaySubmitCallback extends RequestCallBack<String> {
    PaySubmitCallback(PayPasswordCheckCallback checkCallback) {
        super();
        this.checkCallback = checkCallback;
    }

    /**
     * Link back to the password check, through which PayActivity is reached via confirmListener
     * and confirmClick.
     */
    final PayPasswordCheckCallback checkCallback;

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        if (checkCallback.confirmListener.confirmClick.activity.progressDialog != null && checkCallback.confirmListener.confirmClick.activity.progressDialog.isShowing()) {
            checkCallback.confirmListener.confirmClick.activity.progressDialog.dismiss();
        }
        Toast.makeText(checkCallback.confirmListener.confirmClick.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        if (checkCallback.confirmListener.confirmClick.activity.progressDialog != null && checkCallback.confirmListener.confirmClick.activity.progressDialog.isShowing()) {
            checkCallback.confirmListener.confirmClick.activity.progressDialog.dismiss();
        }
        String result = info.result;
        int code = JsonUtils.parseCode(result);
        // A non-200 status only shows the generic toast, and nothing is retried here.
        if (code != 200) {
            Toast.makeText(checkCallback.confirmListener.confirmClick.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
        } else {
            String login = JsonUtils.parseLogin(result);
            if ("0".equals(login)) {
                new AlertDialogBuilder(checkCallback.confirmListener.confirmClick.activity).build()
                        .setMessage("您的账号已在别的设备登录，请重新登录")
                        .setPositiveButton("登录", new PaySubmitLoginRedirectClickListener(this))
                        .setNegativeButton("取消", new PaySubmitCancelClickListener(this))
                        .setCancelable(true).show();
            } else {
                String data = JsonUtils.parseDatas(result);
                if (data == null) {
                    Toast.makeText(checkCallback.confirmListener.confirmClick.activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
                } else {
                    String error = JsonUtils.parseError(result);
                    if (error != null) {
                        Toast.makeText(checkCallback.confirmListener.confirmClick.activity, error, Toast.LENGTH_LONG).show();
                    } else {
                        // This ends the same way as PayOrderCallback: PayActivity.pay receives
                        // pay_sn, or null if the data object lacks it.
                        checkCallback.confirmListener.confirmClick.activity.pay(JSON.parseObject(data).getString("pay_sn"));
                    }
                }
            }
        }
    }
}
