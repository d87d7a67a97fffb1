package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens LoginActivity from the fragment held by the given
 * OrderListLoadMoreCallback.
 */
class LoginRedirectListener2 implements View.OnClickListener {
    final OrderListLoadMoreCallback callback;

    LoginRedirectListener2(OrderListLoadMoreCallback orderListLoadMoreCallback) {
        this.callback = orderListLoadMoreCallback;
    }

    @Override
    public void onClick(View view) {
        this.callback.fragment.startActivity(new Intent(this.callback.fragment.getActivity(), LoginActivity.class));
    }
}
