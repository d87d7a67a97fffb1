package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.PasswordDialogBuilder;

import com.ralvanex.mobile.activity.ApiRequest;
import httpdata.RequestParams;
import httprequest.HttpRequest.HttpMethod;

/**
 * Validates the address and pay type. If balance is used, it asks for the pay password; otherwise
 * it submits the order directly.
 */
class ConfirmOrderClickListener implements View.OnClickListener {
    final PayActivity activity;

    ConfirmOrderClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String addressId = activity.addressId;
        // Both null and empty count as no address chosen.
        if (addressId == null || "".equals(addressId)) {
            Toast.makeText(activity, "请先选择收货信息", Toast.LENGTH_LONG).show();
        } else {
            // A payType of 0 means no payment method has been chosen yet.
            if (activity.payType == 0) {
                Toast.makeText(activity, "请先选择支付方式", Toast.LENGTH_LONG).show();
            } else if (activity.predepositCheckBox.isChecked() || activity.balanceCheckBox.isChecked()) {
                // Paying from account balance requires the pay password
                if (BaseApplication.hasPayPassword()) {
                    new PasswordDialogBuilder(activity).build()
                            .setTitle("请输入支付密码")
                            .setCancelable(false)
                            .setNegativeButton("取消", new HideKeyboardClickListener(this))
                            .setPositiveButton("确定", new PayPasswordConfirmListener(this)).show();
                    // This return stops the set-password screen from also opening. Users without a
                    // pay password are sent there instead of seeing the dialog.
                    return;
                }
                activity.startActivity(new Intent(activity, SetPayPasswordActivity.class));
            } else {
                // No balance is used here, so the order is submitted at once with rcb_pay and
                // pd_pay fixed to "0" and no password.
                activity.progressDialog = ProgressDialog.show(activity, "", "正在确认订单", false, false);
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.setUserAgent("shop_client_android");
                RequestParams params = new RequestParams();
                params.addParam("key", BaseApplication.getKey());
                params.addParam("address_id", activity.addressId);
                params.addParam("ifcart", "1");
                params.addParam("cart_id", activity.cartId);
                params.addParam("vat_hash", activity.payOrder.getVat_hash());
                params.addParam("offpay_hash", "");
                params.addParam("offpay_hash_batch", "");
                params.addParam("pay_name", "online");
                params.addParam("invoice_id", "0");
                params.addParam("voucher ", "");
                params.addParam("rcb_pay", "0");
                params.addParam("pd_pay", "0");
                apiRequest.send(HttpMethod.POST, "https://www.shop.example/m/index.php?act=member_buy&op=buy_step2", params, new PayOrderCallback(this));
            }
        }
    }
}
