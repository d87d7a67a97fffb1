package com.talvedex.paydemo;

import android.app.ProgressDialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.activity.PayOKActivity;
import com.ralvanex.mobile.data.WxRequest;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import app.network.JsonUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Handles the server's unified-order reply for PayWeiXinActivity. A network failure, a non-200
 * code, missing data, an error field, a missing prepay id, or any exception while parsing opens
 * PayOKActivity with the same "cannot pay now" text and finishes the screen. A login value of "0"
 * instead shows a dialog that offers a new login and keeps the screen open. Otherwise the signed
 * fields are copied into the activity's payReq and sent to WeChat.
 */
class PrepayCallback extends RequestCallBack<String> {
    final PayWeiXinActivity activity;
    private final ProgressDialog progressDialog;

    PrepayCallback(PayWeiXinActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // The dialog is dismissed first on every path, so it never stays on screen after the
        // reply.
        if (progressDialog != null) {
            this.progressDialog.dismiss();
        }

        activity.startActivity(new Intent(activity, PayOKActivity.class).putExtra("text", "暂时无法支付"));
        activity.finish();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String content = responseInfo.result;

        if (progressDialog != null) {
            this.progressDialog.dismiss();
        }

        // Checked in order: response code, then the login flag, then the data body, then the error
        // field. The first failing check decides the outcome.
        if (JsonUtils.parseCode(content) != 200) {
            activity.startActivity(new Intent(activity, PayOKActivity.class).putExtra("text", "暂时无法支付"));
            activity.finish();
        } else if ("0".equals(JsonUtils.parseLogin(content))) {
            //在别的设备登录，重新登录
            new AlertDialogBuilder(activity).build().setMessage("您的账号已在别的设备登录，请重新登录")
                .setPositiveButton("登录", new LoginClickListener(PrepayCallback.this))
                .setNegativeButton("取消", new CancelClickListener(PrepayCallback.this))
                .setCancelable(true)
                .show();
        } else {
            // Reached only for code 200 with a login value other than "0".
            String datas = JsonUtils.parseDatas(content);

            if (datas == null) {
                activity.startActivity(new Intent(activity, PayOKActivity.class).putExtra("text", "暂时无法支付"));
                activity.finish();
            } else {
                String error = JsonUtils.parseError(content);

                // A present error field fails the payment even when the data body was parsed.
                if (error != null) {
                    activity.startActivity(new Intent(activity, PayOKActivity.class).putExtra("text", "暂时无法支付"));
                    activity.finish();
                } else {
                    try {
                        WxRequest wx = JSON.parseObject(datas, WxRequest.class);

                        // Without a prepay id there is nothing to pay, so this is treated like a
                        // server failure.
                        if (wx == null || wx.getPrepay_id() == null) {
                            activity.startActivity(new Intent(activity, PayOKActivity.class).putExtra("text", "暂时无法支付"));
                            activity.finish();
                        } else {
                            // Each value is copied as the server returned it and is not re-signed
                            // on the device. The sign must match these exact fields.
                            activity.payReq.appId = wx.getAppid();
                            activity.payReq.partnerId = wx.getMch_id();
                            activity.payReq.prepayId = wx.getPrepay_id();
                            activity.payReq.packageValue = wx.getPackageValue();
                            activity.payReq.nonceStr = wx.getNonce_str();
                            activity.payReq.timeStamp = wx.getTimestamp();
                            activity.payReq.sign = wx.getSign();
                            activity.wxApi.sendReq(activity.payReq);
                        }
                    } catch (Exception e2) {
                        // Also catches JSON parse errors from a malformed data body, so a bad
                        // payload ends on the failure screen and not in a crash.
                        activity.startActivity(new Intent(activity, PayOKActivity.class).putExtra("text", "暂时无法支付"));
                        activity.finish();
                    }
                }
            }
        }
    }
}
