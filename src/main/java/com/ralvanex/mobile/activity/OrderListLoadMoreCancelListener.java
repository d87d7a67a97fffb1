/*
 * Stores the OrderListLoadMoreCallback it is built with. The empty onClick leaves that callback
 * and its fragment exactly as they were.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Click handler built with an OrderListLoadMoreCallback; clicking changes no state.
 */
class OrderListLoadMoreCancelListener implements View.OnClickListener {
    final OrderListLoadMoreCallback callback;

    OrderListLoadMoreCancelListener(OrderListLoadMoreCallback orderListLoadMoreCallback) {
        this.callback = orderListLoadMoreCallback;
    }

    @Override
    public void onClick(View view) {
    }
}
