/*
 * Handles the server's reply to an address change on PayForPublicChipsActivity, reading and
 * writing that activity's package-visible fields directly. The reply is checked in a fixed order:
 * status code, then login flag, then data field, then error field. Only a reply that passes all
 * four updates the screen. A rejected reply closes the activity, while a transport failure only
 * shows a toast and leaves it open. On success the shipping fee from the data field is shown and
 * added to the order total.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import java.text.DecimalFormat;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class AddressEditCallback extends RequestCallBack<String> {

    final PayForPublicChipsActivity activity;
    /**
     * Carries the "name" and "phone" extras that are copied onto the screen after a successful
     * change.
     */
    private final Intent intent;

    AddressEditCallback(PayForPublicChipsActivity activity, Intent intent) {

        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

        // The progress dialog is dismissed on both paths, so it never stays up once the request
        // ends; the null check covers a request started without one.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {

            activity.progressDialog.dismiss();
        }

        Toast.makeText(activity, "暂时无法修改地址,请稍后再试.",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {

            activity.progressDialog.dismiss();
        }

        String result = responseInfo.result;

        if (JsonUtils.parseCode(result) != 200) {

            Toast.makeText(activity, "暂时无法修改地址,请稍后再试.",
                    Toast.LENGTH_LONG).show();

            activity.finish();

        } else if ("0".equals(JsonUtils.parseLogin(result))) {

            // A login flag of "0" means the session is in use on another device; the dialog offers
            // LoginActivity and nothing on screen changes.
            new AlertDialogBuilder(activity).build()
                    .setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录", new AddressEditLoginListener(this))
                    .setNegativeButton("取消", new AddressEditCancelListener(this)).setCancelable(true).show();

        } else {

            String datas = JsonUtils.parseDatas(result);

            // A missing data field counts as failure even when an error message is present,
            // because this check runs before the error check.
            if (datas == null) {

                Toast.makeText(activity, "暂时无法修改地址,请稍后再试.",
                        Toast.LENGTH_LONG).show();

                activity.finish();

            } else {

                String error = JsonUtils.parseError(result);

                if (error != null) {

                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show();

                    activity.finish();

                } else {

                    // Name and phone are copied only when an address id is already set; a null or
                    // empty id leaves both labels as they were.
                    if (activity.addressId != null && !"".equals(activity.addressId)) {

                        activity.addressName.setText(intent.getStringExtra("name"));
                        activity.addressPhone.setText(intent.getStringExtra("phone"));
                    }

                    // The data field holds the shipping fee as text, so "8" becomes 8.0f;
                    // DecimalFormat "0.00" then always prints two decimals, e.g. 12.5 as "12.50".
                    float amount = Float.valueOf(datas);

                    DecimalFormat df = new DecimalFormat("0.00");

                    activity.shipmentView.setText(Html.fromHtml("<font color=\"#C02A2A\">￥" + df.format(amount) + "</font>"));

                    // Total is fee + (goods total - mansong rule); with fee 8, goods 100 and rule
                    // 10 it shows ￥98.00.
                    activity.totalView.setText("￥" + df.format(amount + (activity.payOrder.getStore_goods_total() - activity.payOrder.getStore_mansong_rule())));
                }
            }
        }
    }
}
