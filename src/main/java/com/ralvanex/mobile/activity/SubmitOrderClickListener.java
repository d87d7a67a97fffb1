/*
 * Starts order submission when the submit control is clicked. It first requires an address and a
 * payment type. If balance or pre-deposit is ticked, it shows a pay-password dialog, or opens
 * SetPayPasswordActivity when BaseApplication.isActive() is false, and SubmitOrderPasswordListener
 * continues from there. Otherwise it posts the order to buy-step-2 at once and
 * OrderConfirmCallback handles the reply. Both paths end in the activity's pay method with the
 * returned pay number.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.PasswordDialogBuilder;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import app.network.ApiUrls;

class SubmitOrderClickListener implements View.OnClickListener {

    final PayForPublicChipsActivity activity;

    SubmitOrderClickListener(PayForPublicChipsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // A null and an empty address id both count as no address chosen, and nothing is sent.
        if (activity.addressId == null || "".equals(activity.addressId)) {

            Toast.makeText(activity, "请先选择收货信息", Toast.LENGTH_LONG).show();

        } else {

            // payType 0 means no payment row has been picked; the type listeners set it to 1 or 2.
            if (activity.payType == 0) {

                Toast.makeText(activity, "请先选择支付方式", Toast.LENGTH_LONG).show();

            } else {

                // Paying with balance or pre-deposit asks for the pay password first
                if (activity.predepositCheckBox.isChecked() || activity.balanceCheckBox.isChecked()) {

                    // When BaseApplication.isActive() returns false, the user goes to
                    // SetPayPasswordActivity and no request is sent.
                    if (BaseApplication.isActive()) {

                        // The dialog cannot be cancelled, so it closes only through its buttons;
                        // both button listeners keep this object to reach the activity.
                        new PasswordDialogBuilder(activity).build()
                                .setTitle("请输入支付密码").setCancelable(false)
                                .setNegativeButton("取消", new SubmitOrderHideKeyboardListener(this))
                                .setPositiveButton("确定", new SubmitOrderPasswordListener(this)).show();

                    } else {

                        activity.startActivity(new Intent(activity, SetPayPasswordActivity.class));
                    }
                } else {

                    // Stored in the activity's shared field so OrderConfirmCallback can dismiss
                    // it; it cannot be cancelled, so the user waits for the reply.
                    activity.progressDialog = ProgressDialog.show(activity, "", "正在确认订单", false, false);

                    HttpUtils request = new HttpUtils();
                    request.configUserAgent("shop_client_android");

                    RequestParams params = new RequestParams();

                    params.addBodyParameter("key", BaseApplication.getLoginKey());
                    params.addBodyParameter("address_id", activity.addressId);
                    params.addBodyParameter("ifcart", "0");
                    params.addBodyParameter("cart_id", activity.cartId);
                    params.addBodyParameter("child_id", activity.childId);
                    params.addBodyParameter("vat_hash", activity.payOrder.getVat_hash());
                    params.addBodyParameter("offpay_hash", "");
                    params.addBodyParameter("offpay_hash_batch", "");
                    params.addBodyParameter("pay_name", "online");
                    params.addBodyParameter("invoice_id", "0");
                    params.addBodyParameter("voucher", "");
                    // Both sources are "0" because this branch runs only when neither checkbox is
                    // ticked, and no password is sent.
                    params.addBodyParameter("rcb_pay", "0");
                    params.addBodyParameter("pd_pay", "0");

                    request.send(HttpMethod.POST, ApiUrls.buyStep2Url, params, new OrderConfirmCallback(this));
                }
            }
        }
    }
}
