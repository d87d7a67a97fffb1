/*
 * getActivity() supplies the Intent's Context, so the fragment must still be attached when the
 * button is clicked. Nothing is read back from LoginActivity, because startActivity is used
 * instead of a result request.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * "登录" (login) button of the refresh re-login dialog; returning to the fragment runs onResume,
 * which reloads page 1.
 */
class OrderRefreshResponseLoginListener implements View.OnClickListener {
    final OrderRefreshResponseCallback callback;

    OrderRefreshResponseLoginListener(OrderRefreshResponseCallback orderRefreshResponseCallback) {
        this.callback = orderRefreshResponseCallback;
    }

    @Override
    public void onClick(View view) {
        this.callback.fragment.startActivity(new Intent(this.callback.fragment.getActivity(), LoginActivity.class));
    }
}
