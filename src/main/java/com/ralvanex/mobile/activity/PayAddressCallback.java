/*
 * Handles the reply to a delivery address request made for PayActivity, keeping the Intent
 * returned from address selection for its name and phone extras. After the progress dialog is
 * dismissed, the reply is checked for status 200, the login flag, non-null data and no error. Any
 * received reply that fails a check other than the login flag shows a toast and finishes
 * PayActivity, while a transport failure only shows a toast. On success the data field is read as
 * the freight, which updates the shipment line and the order total.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

import java.text.DecimalFormat;

class PayAddressCallback extends RequestCallBack<String> {
    final PayActivity activity;

    PayAddressCallback(PayActivity activity, Intent data) {
        super();
        this.activity = activity;
        intent = data;
    }

    /**
     * The Intent returned from address selection, read only for its name and phone extras once the
     * reply succeeds.
     */
    private final Intent intent;

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, "暂时无法修改地址,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        String result = info.result;
        int code = JsonUtils.parseCode(result);
        if (code != 200) {
            Toast.makeText(activity, "暂时修改地址,请稍后再试.", Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            String login = JsonUtils.parseLogin(result);
            if ("0".equals(login)) {
                new AlertDialogBuilder(activity).build().setMessage("您的账号已在别的设备登录，请重新登录")
                        .setPositiveButton("登录", new PayAddressLoginListener(this))
                        .setNegativeButton("取消", new PayAddressCancelListener(this))
                        .setCancelable(true).show();
            } else {
                String data = JsonUtils.parseDatas(result);
                if (data == null) {
                    Toast.makeText(activity, "暂时修改地址,请稍后再试.", Toast.LENGTH_LONG).show();
                    activity.finish();
                } else {
                    String error = JsonUtils.parseError(result);
                    if (error != null) {
                        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                        activity.finish();
                    } else {
                        // Name and phone are copied only when addressId is set and not empty.
                        if (activity.addressId != null && !"".equals(activity.addressId)) {
                            activity.addressName.setText(intent.getStringExtra("name"));
                            activity.addressPhone.setText(intent.getStringExtra("phone"));
                        }
                        // The data field must hold a number here, since parseFloat throws
                        // NumberFormatException otherwise.
                        float freight = Float.parseFloat(data);
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        // Wrapping the freight in a font tag lets Html.fromHtml render it in
                        // color.
                        activity.shipmentView.setText(Html.fromHtml("<font color=\"#C02A2A\">￥" + decimalFormat.format(freight) + "</font>"));
                        // Total is freight + getStore_goods_total() − getStore_mansong_rule(),
                        // formatted with two decimals. For example, freight 8, goods 100 and rule
                        // 10 give "￥98.00".
                        activity.totalView.setText("￥" + decimalFormat.format(freight + (activity.payOrder.getStore_goods_total() - activity.payOrder.getStore_mansong_rule())));
                    }
                }
            }
        }
    }
}
