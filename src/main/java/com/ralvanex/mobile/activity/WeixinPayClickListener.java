/*
 * Action-sheet item handler that PayCallback creates for WeChat payment. It launches
 * PayWeiXinActivity with the same paysn, name and amount extras that AlipayClickListener sends to
 * its screen.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;

import com.ralvanex.mobile.data.PayInfo;
import com.ralvanex.mobile.lib.ActionSheetDialog;
import com.talvedex.paydemo.PayWeiXinActivity;

class WeixinPayClickListener implements ActionSheetDialog.ActionSheetItemListener {
    private final PayInfo  pay;
    final PayCallback payCallback;

    WeixinPayClickListener(PayCallback payCallback, PayInfo pay) {
        this.payCallback = payCallback;
        this.pay = pay;
    }

    @Override
    public void onItemClick(int position) {
        // The row position is ignored; all values come from the PayInfo captured at construction.
        payCallback.activity.startActivity(new Intent(payCallback.activity, PayWeiXinActivity.class).putExtra("paysn", pay.getPay_sn()).putExtra("name", pay.getSubject()).putExtra("amount", pay.getOrder_amount()));
    }
}
