/*
 * Holds the OrderListResponseCallback it was created with. Choosing cancel neither opens login nor
 * repeats the list request.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * "取消" (cancel) button of the re-login dialog; clicking changes no list state.
 */
class OrderListResponseCancelListener implements View.OnClickListener {
    final OrderListResponseCallback callback;

    OrderListResponseCancelListener(OrderListResponseCallback orderListResponseCallback) {
        this.callback = orderListResponseCallback;
    }

    @Override
    public void onClick(View view) {
    }
}
