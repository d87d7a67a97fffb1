/*
 * Click handler that opens the order list activity and then closes the payment result screen.
 */
package com.ralvanex.mobile.wxapi;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.MyOrderActivity;

class PayOkOrderListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    PayOkOrderListener(WXPayEntryActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyOrderActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
