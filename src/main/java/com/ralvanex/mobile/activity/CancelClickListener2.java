package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Click handler built with an OrderListLoadMoreCallback; clicking changes no state.
 */
class CancelClickListener2 implements View.OnClickListener {
    final OrderListLoadMoreCallback callback;

    CancelClickListener2(OrderListLoadMoreCallback orderListLoadMoreCallback) {
        this.callback = orderListLoadMoreCallback;
    }

    @Override
    public void onClick(View view) {
    }
}
