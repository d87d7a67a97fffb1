/*
 * Action-sheet item handler created by PayCallback that launches PayDemoActivity with the pay
 * serial number, subject and order amount of the PayInfo returned by the server.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;

import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.ralvanex.mobile.data.PayInfo;
import com.ralvanex.mobile.lib.ActionSheetDialog;

class AlipayClickListener implements ActionSheetDialog.ActionSheetItemListener {
    private final PayInfo  pay;
    final PayCallback callback;

    AlipayClickListener(PayCallback callback, PayInfo pay) {
        this.callback = callback;
        this.pay = pay;
    }

    @Override
    public void onItemClick(int position) {
        // The position argument is ignored, so the same PayInfo is sent whichever row triggered
        // this.
        callback.activity.startActivity(new Intent(callback.activity, PayDemoActivity.class).putExtra("paysn", pay.getPay_sn()).putExtra("name", pay.getSubject()).putExtra("amount", pay.getOrder_amount()));
    }
}
