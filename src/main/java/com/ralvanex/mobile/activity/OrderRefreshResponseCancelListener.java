package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * "取消" (cancel) button of the refresh re-login dialog; clicking changes no list state.
 */
class OrderRefreshCancelListener2 implements View.OnClickListener {
    final OrderRefreshResponseCallback callback;

    OrderRefreshCancelListener2(OrderRefreshResponseCallback orderRefreshResponseCallback) {
        this.callback = orderRefreshResponseCallback;
    }

    @Override
    public void onClick(View view) {
    }
}
