package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.PasswordDialogBuilder;

import client.HttpClient;
import http.FormParams;
import com.ralvanex.mobile.activity.ApiRequest;

class SubmitOrderClickListener implements View.OnClickListener {

    final PayForPublicChipsActivity activity;

    SubmitOrderClickListener(PayForPublicChipsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (activity.addressId == null || "".equals(activity.addressId)) {

            Toast.makeText(activity, "请先选择收货信息", Toast.LENGTH_LONG).show();

        } else {

            if (activity.payType == 0) {

                Toast.makeText(activity, "请先选择支付方式", Toast.LENGTH_LONG).show();

            } else {

                // Paying with balance or pre-deposit asks for the pay password first
                if (activity.predepositCheckBox.isChecked() || activity.balanceCheckBox.isChecked()) {

                    if (BaseApplication.isActive()) {

                        new PasswordDialogBuilder(activity).build()
                                .setTitle("请输入支付密码").setCancelable(false)
                                .setNegativeButton("取消", new HideKeyboardClickListener2(this))
                                .setPositiveButton("确定", new PasswordConfirmListener(this)).show();

                    } else {

                        activity.startActivity(new Intent(activity, SetPayPasswordActivity.class));
                    }
                } else {

                    activity.progressDialog = ProgressDialog.show(activity, "", "正在确认订单", false, false);

                    ApiRequest request = new ApiRequest();
                    request.setClient("shop_client_android");

                    FormParams params = new FormParams();

                    params.put("key", BaseApplication.getLoginKey());
                    params.put("address_id", activity.addressId);
                    params.put("ifcart", "0");
                    params.put("cart_id", activity.cartId);
                    params.put("child_id", activity.childId);
                    params.put("vat_hash", activity.payOrder.getVat_hash());
                    params.put("offpay_hash", "");
                    params.put("offpay_hash_batch", "");
                    params.put("pay_name", "online");
                    params.put("invoice_id", "0");
                    params.put("voucher ", "");
                    params.put("rcb_pay", "0");
                    params.put("pd_pay", "0");

                    request.send(HttpClient.HttpMethod.POST, "http://www.shop.example/m/index.php?act=member_buy&op=buy_step2", params, new OrderConfirmCallback(this));
                }
            }
        }
    }
}
