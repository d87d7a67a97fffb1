/*
 * Confirm-receipt button on OrderDetailActivity that shows a non-cancelable yes/no dialog. No does
 * nothing, and yes triggers ReceiveConfirmListener's request.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class ReceiveConfirmClickListener implements android.view.View.OnClickListener {
    final OrderDetailActivity  activity;

    ReceiveConfirmClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialogBuilder(activity).build().setCancelable(false).setMessage("是否确定收货").setNegativeButton("否", new ReceiveNoListener(this)).setPositiveButton("是", new ReceiveConfirmListener(this)).show();
    }
}
