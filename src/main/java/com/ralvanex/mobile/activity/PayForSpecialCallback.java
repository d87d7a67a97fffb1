/*
 * Handles the server reply to a payment request from PayForSpecialActivity and decides where the
 * user goes next. After closing the progress dialog it screens the reply in order: code 200, login
 * status, datas present, no error message. Then datas of exactly "1" means the order is paid and
 * opens PayOKActivity. Anything else is read as order details and, when an amount is due, hands
 * off to the payment activity chosen by payType.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.PayInfo;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import com.talvedex.paydemo.PayWeiXinActivity;
import app.network.JsonUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PayForSpecialCallback extends RequestCallBack<String> {
    @Override
    public void onFailure(HttpException arg0, String arg1) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        Toast.makeText(activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        String json = result.result;
        if (JsonUtils.parseCode(json) != 200) {
            Toast.makeText(activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
            return;
        }
        String status = JsonUtils.parseLogin(json);
        if ("0".equals(status)) {
            new AlertDialogBuilder(activity).build().setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录", new PayForSpecialLoginClickListener(this))
                    .setNegativeButton("取消", new PayForSpecialCancelClickListener(this)).setCancelable(true).show();
            return;
        }
        String datas = JsonUtils.parseDatas(json);
        if (datas == null) {
            Toast.makeText(activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
            return;
        }
        String errmsg = JsonUtils.parseError(json);
        if (errmsg != null) {
            Toast.makeText(activity, errmsg, Toast.LENGTH_LONG).show();
            return;
        }
        // The string "1" means payment is complete with nothing left to charge; the screen is
        // finished so back does not return to it.
        if ("1".equals(datas)) {
            activity.startActivity(new Intent(activity, PayOKActivity.class)
                    .putExtra("text", "支付成功"));
            activity.finish();
        } else {
            // Otherwise datas must hold a "data" object. A missing order_amount counts as nothing to
            // charge; Float.valueOf throws if it is not numeric.
            PayInfo info = JSON.parseObject(datas).getObject("data", PayInfo.class);
            // Example: an order_amount of "12.50" parses to 12.5, which is above 0, so a payment
            // activity follows. "0" or "0.00" fails the test, so nothing is started and this
            // screen stays open.
            if (info.getOrder_amount() != null && Float.valueOf(info.getOrder_amount()) > 0.0f) {
                // payType 1 and 2 match the two payment choices set by the Select and Reselect
                // listeners; both targets receive the same pay serial, subject and amount extras.
                if (activity.payType == 1) {
                    activity.startActivity(new Intent(activity, PayDemoActivity.class)
                            .putExtra("paysn", info.getPay_sn())
                            .putExtra("name", info.getSubject())
                            .putExtra("amount", info.getOrder_amount()));
                } else if (activity.payType == 2) {
                    activity.startActivity(new Intent(activity, PayWeiXinActivity.class)
                            .putExtra("paysn", info.getPay_sn())
                            .putExtra("name", info.getSubject())
                            .putExtra("amount", info.getOrder_amount()));
                }
                // The screen is finished whenever an amount is due, even if payType matched
                // neither 1 nor 2 and no activity was started.
                activity.finish();
            }
        }
    }

    PayForSpecialCallback(PayForSpecialActivity activity) {
        this.activity = activity;
    }

    final PayForSpecialActivity activity;
}
