/*
 * Launches through the fragment, and getActivity() supplies the Intent's Context, so the fragment
 * must still be attached when the click arrives.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens LoginActivity from the fragment held by the given
 * OrderListLoadMoreCallback.
 */
class OrderListLoadMoreLoginListener implements View.OnClickListener {
    final OrderListLoadMoreCallback callback;

    OrderListLoadMoreLoginListener(OrderListLoadMoreCallback orderListLoadMoreCallback) {
        this.callback = orderListLoadMoreCallback;
    }

    @Override
    public void onClick(View view) {
        this.callback.fragment.startActivity(new Intent(this.callback.fragment.getActivity(), LoginActivity.class));
    }
}
