/*
 * Submit handler for the payment screen that takes one of three paths. With no payment type chosen
 * it only shows a toast. If either balance checkbox is set it needs the payment password. When
 * BaseApplication.isActive() is false it opens SetPayPasswordActivity; otherwise it opens a
 * password dialog whose confirm button goes to SubmitPayOrderPasswordListener. With no balance use
 * it posts buy step 2 directly, and SubmitOrderCallback handles the reply.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.PasswordDialogBuilder;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class SubmitPayOrderClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // payType 0 means neither payment option has been chosen yet; the Select and Reselect
        // listeners set it to 1 or 2.
        if (activity.payType == 0) {
            Toast.makeText(activity, "请先选择支付方式", Toast.LENGTH_LONG).show();
        } else if (activity.predepositCheckBox.isChecked() || activity.balanceCheckBox.isChecked()) {
            // 弹框输入支付密码
            if (!BaseApplication.isActive()) {
                activity.startActivity(new Intent(activity, SetPayPasswordActivity.class));
                return;
            }
            // setCancelable(false) keeps back from dismissing the dialog; its cancel button only
            // hides the keyboard.
            new PasswordDialogBuilder(activity).build().setTitle("请输入支付密码").setCancelable(false)
                    .setNegativeButton("取消", new HidePasswordKeyboardClickListener(this))
                    .setPositiveButton("确定", new SubmitPayOrderPasswordListener(this)).show();
        } else {
            activity.progressDialog = ProgressDialog.show(activity, "", "正在确认订单", false, false);
            HttpUtils http = new HttpUtils();
            http.configUserAgent("shopapp_client_android");
            RequestParams params = new RequestParams();
            params.addBodyParameter("key", BaseApplication.getLoginKey());
            params.addBodyParameter("address_isdiy", "1");
            params.addBodyParameter("true_name", "现场售卖");
            params.addBodyParameter("address_info", "非遗现场");
            params.addBodyParameter("ifcart", "0");
            params.addBodyParameter("cart_id", activity.cartId);
            params.addBodyParameter("vat_hash", activity.payOrder.getVat_hash());
            params.addBodyParameter("offpay_hash", "");
            params.addBodyParameter("offpay_hash_batch", "");
            params.addBodyParameter("pay_name", "online");
            params.addBodyParameter("invoice_id", "0");
            params.addBodyParameter("voucher", "");
            // Both balance flags are sent as "0" because this branch runs only when both
            // checkboxes are unchecked.
            params.addBodyParameter("rcb_pay", "0");
            params.addBodyParameter("pd_pay", "0");
            http.send(HttpMethod.POST,
                    ApiUrls.buyStep2Url, params,
                    new SubmitOrderCallback(this));
        }
    }

    final PayForSpecialActivity activity;

    SubmitPayOrderClickListener(PayForSpecialActivity activity) {
        this.activity = activity;
    }
}
