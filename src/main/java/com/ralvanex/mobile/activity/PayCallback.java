/*
 * Handles the pay-info reply for MyPublicChipsActivity, closing the dialog given at construction
 * first on both outcomes. On a 200 reply, login flag "0" asks the user to log in again. Otherwise
 * the inner data object is read as PayInfo, and its order_amount picks the path. With nothing to
 * pay, PayOKActivity opens; with a positive amount, an action sheet hands this callback and the
 * PayInfo to the Alipay or WeChat listener.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.PayInfo;
import com.ralvanex.mobile.lib.ActionSheetDialog;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.network.JsonUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PayCallback extends RequestCallBack<String> {
    /**
     * Left package-visible so that the listeners this callback creates can start activities from
     * it.
     */
    final MyPublicChipsActivity  activity;
    private final ProgressDialog dialog;

    PayCallback(MyPublicChipsActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        Toast.makeText(activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        String json = response.result;
        int code = JsonUtils.parseCode(json);
        if (code == 200) {
            String islogin = JsonUtils.parseLogin(json);
            if ("0".equals(islogin)) {
                new AlertDialogBuilder(activity).build().setMessage("您的账号已在别的设备登录，请重新登录").setPositiveButton("登录", new PayReLoginListener(this)).setNegativeButton("取消", new PayCancelListener(this)).setCancelable(true).show();
            } else {
                String datas = JsonUtils.parseDatas(json);
                // A missing data field gives the generic retry toast.
                if (datas == null) {
                    Toast.makeText(activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
                } else {
                    String error = JsonUtils.parseError(json);
                    if (error != null) {
                        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                    } else {
                        // datas is parsed again as JSON, and its data member is mapped to PayInfo.
                        PayInfo pay = JSON.parseObject(datas).getObject("data", PayInfo.class);
                        // A null amount, or one parsing to zero such as "0.00", counts as already
                        // paid. An amount like "12.50" reaches the sheet, and a negative one
                        // matches neither branch, so nothing is shown.
                        if (pay.getOrder_amount() == null || Float.valueOf(pay.getOrder_amount()) == 0.0f) {
                            activity.startActivity(new Intent(activity, PayOKActivity.class).putExtra("text", "支付成功"));
                        } else if (Float.valueOf(pay.getOrder_amount()) > 0.0f) {
                            // The sheet cannot be dismissed by an outside touch or by cancelling,
                            // so the user has to pick a payment method.
                            new ActionSheetDialog(activity).build().setCanceledOnTouchOutside(false).setCancelable(false).addSheetItem("支付宝支付", ActionSheetDialog.ActionSheetColor.Black, new AlipayClickListener(this, pay)).addSheetItem("微信支付", ActionSheetDialog.ActionSheetColor.Black, new WeixinPayClickListener(this, pay)).show();
                        }
                    }
                }
            }
        } else {
            Toast.makeText(activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
        }
    }
}
