/*
 * Uses the callback's fragment as the launcher and, through getActivity(), as the Intent's
 * Context. The current screen is not finished, so the list stays beneath LoginActivity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * "登录" (login) button of the re-login dialog; opens LoginActivity from the callback's fragment.
 */
class OrderListResponseLoginListener implements View.OnClickListener {
    final OrderListResponseCallback callback;

    OrderListResponseLoginListener(OrderListResponseCallback orderListResponseCallback) {
        this.callback = orderListResponseCallback;
    }

    @Override
    public void onClick(View view) {
        this.callback.fragment.startActivity(new Intent(this.callback.fragment.getActivity(), LoginActivity.class));
    }
}
