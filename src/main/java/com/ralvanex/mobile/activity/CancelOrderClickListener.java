/*
 * Cancel-order button on OrderDetailActivity that asks for confirmation first: no does nothing,
 * and yes hands off to CancelOrderConfirmListener to send the request.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class CancelOrderClickListener implements android.view.View.OnClickListener {
    final OrderDetailActivity  activity;

    CancelOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // setCancelable(false) means the dialog can only be closed through one of its two buttons.
        new AlertDialogBuilder(activity).build().setCancelable(false).setMessage("是否取消订单").setNegativeButton("否", new CancelOrderNoListener(this)).setPositiveButton("是", new CancelOrderConfirmListener(this)).show();
    }
}
