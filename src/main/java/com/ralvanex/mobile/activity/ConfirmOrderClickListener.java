/*
 * Click handler for the order confirmation button on PayActivity. It first checks that an address
 * is chosen and then that a pay type is selected. If either balance box is checked, it asks for
 * the pay password through PasswordDialogBuilder, or opens SetPayPasswordActivity when
 * BaseApplication.isActive() is false. Otherwise it posts the order straight to buyStep2Url, and
 * PayOrderCallback handles the reply by reading the activity back through this listener.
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

class ConfirmOrderClickListener implements View.OnClickListener {
    final PayActivity activity;

    ConfirmOrderClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String addressId = activity.addressId;
        if (addressId == null || "".equals(addressId)) {
            Toast.makeText(activity, "请先选择收货信息", Toast.LENGTH_LONG).show();
        } else {
            // A payType of 0 means neither pay mode was chosen, because the mode listeners only
            // ever set it to 1 or 2.
            if (activity.payType == 0) {
                Toast.makeText(activity, "请先选择支付方式", Toast.LENGTH_LONG).show();
            } else if (activity.predepositCheckBox.isChecked() || activity.balanceCheckBox.isChecked()) {
                // Paying from account balance requires the pay password
                if (BaseApplication.isActive()) {
                    new PasswordDialogBuilder(activity).build()
                            .setTitle("请输入支付密码")
                            .setCancelable(false)
                            .setNegativeButton("取消", new ConfirmOrderHideKeyboardListener(this))
                            .setPositiveButton("确定", new PayPasswordConfirmListener(this)).show();
                    // Returning here stops the flow from also opening SetPayPasswordActivity, and
                    // PayPasswordConfirmListener carries on once a password is entered.
                    return;
                }
                activity.startActivity(new Intent(activity, SetPayPasswordActivity.class));
            } else {
                // The dialog is stored on the activity so PayOrderCallback can dismiss it on both
                // success and failure.
                activity.progressDialog = ProgressDialog.show(activity, "", "正在确认订单", false, false);
                HttpUtils httpClient = new HttpUtils();
                httpClient.configUserAgent("shop_client_android");
                RequestParams params = new RequestParams();
                params.addBodyParameter("key", BaseApplication.getLoginKey());
                params.addBodyParameter("address_id", activity.addressId);
                params.addBodyParameter("ifcart", "1");
                params.addBodyParameter("cart_id", activity.cartId);
                params.addBodyParameter("vat_hash", activity.payOrder.getVat_hash());
                params.addBodyParameter("offpay_hash", "");
                params.addBodyParameter("offpay_hash_batch", "");
                params.addBodyParameter("pay_name", "online");
                params.addBodyParameter("invoice_id", "0");
                params.addBodyParameter("voucher", "");
                // rcb_pay and pd_pay are fixed at "0" because this branch is only reached when
                // both balance boxes are unchecked.
                params.addBodyParameter("rcb_pay", "0");
                params.addBodyParameter("pd_pay", "0");
                httpClient.send(HttpMethod.POST, ApiUrls.buyStep2Url, params, new PayOrderCallback(this));
            }
        }
    }
}
