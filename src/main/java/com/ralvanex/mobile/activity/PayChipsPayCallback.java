/*
 * Handles a payment reply for PayForPublicChipsActivity and sends the user on to a result screen
 * or a payment screen. The reply is screened in the usual order: status code, login flag, data
 * field, error field. A rejection only shows a toast. A data value of "1" means nothing more is
 * owed, so PayOKActivity is shown. Otherwise the data object's "data" entry is read as a PayInfo,
 * and if a positive amount is due, the screen chosen by payType starts with the pay number,
 * subject and amount. The activity finishes after either hand-off.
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

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class PayChipsPayCallback extends RequestCallBack<String> {

    final PayForPublicChipsActivity activity;

    PayChipsPayCallback(PayForPublicChipsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {

            activity.progressDialog.dismiss();
        }

        Toast.makeText(activity, "暂时无法支付,请稍后再试.",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        // Dismissed before any branch, so the dialog is gone whether the reply succeeds, is
        // rejected or asks for a new login.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {

            activity.progressDialog.dismiss();
        }

        String result = responseInfo.result;

        if (JsonUtils.parseCode(result) != 200) {

            Toast.makeText(activity, "暂时无法支付,请稍后再试.",
                    Toast.LENGTH_LONG).show();

        } else if ("0".equals(JsonUtils.parseLogin(result))) {

            // A login flag of "0" shows the re-login dialog and leaves the activity open.
            new AlertDialogBuilder(activity).build()
                    .setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录", new PayChipsPayLoginListener(this))
                    .setNegativeButton("取消", new PayChipsPayCancelListener(this)).setCancelable(true).show();

        } else {

            String datas = JsonUtils.parseDatas(result);

            if (datas == null) {

                Toast.makeText(activity, "暂时无法支付,请稍后再试.",
                        Toast.LENGTH_LONG).show();

            } else {

                // Read only after the data field has been found, so an error message shows only
                // when data is present as well.
                String error = JsonUtils.parseError(result);

                if (error != null) {

                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show();

                } else {

                    // The exact string "1" is treated as fully paid; any other data value is
                    // parsed as a JSON object below.
                    if ("1".equals(datas)) {

                        // The "text" extra carries the message PayOKActivity receives; finishing
                        // afterwards means Back does not return to this form.
                        activity.startActivity(new Intent(activity, PayOKActivity.class).putExtra("text", "支付成功"));

                        activity.finish();

                    } else {

                        // The nested "data" object maps onto PayInfo, whose pay_sn, subject and
                        // order_amount become the "paysn", "name" and "amount" extras.
                        PayInfo payInfo = JSON.parseObject(datas).getObject("data", PayInfo.class);

                        // The amount arrives as a string; null, "0" or "0.00" fail this test, so
                        // no screen starts and the activity stays open.
                        if (payInfo.getOrder_amount() != null && Float.valueOf(payInfo.getOrder_amount()) > 0) {

                            // payType 1 (type0CheckBox) opens PayDemoActivity and 2
                            // (type1CheckBox) opens PayWeiXinActivity; any other value starts
                            // nothing, but the activity still finishes.
                            if (activity.payType == 1) {

                                activity.startActivity(new Intent(activity, PayDemoActivity.class).putExtra("paysn", payInfo.getPay_sn())
                                        .putExtra("name", payInfo.getSubject()).putExtra("amount", payInfo.getOrder_amount()));

                            } else if (activity.payType == 2) {

                                activity.startActivity(new Intent(activity, PayWeiXinActivity.class).putExtra("paysn", payInfo.getPay_sn())
                                        .putExtra("name", payInfo.getSubject()).putExtra("amount", payInfo.getOrder_amount()));
                            }

                            activity.finish();
                        }

                    }
                }
            }
        }
    }
}
