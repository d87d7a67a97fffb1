/*
 * Holds the OrderRefreshResponseCallback it was created with. Choosing cancel neither repeats the
 * refresh nor opens login, so the list stays as last loaded.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * "取消" (cancel) button of the refresh re-login dialog; clicking changes no list state.
 */
class OrderRefreshResponseCancelListener implements View.OnClickListener {
    final OrderRefreshResponseCallback callback;

    OrderRefreshResponseCancelListener(OrderRefreshResponseCallback orderRefreshResponseCallback) {
        this.callback = orderRefreshResponseCallback;
    }

    @Override
    public void onClick(View view) {
    }
}
