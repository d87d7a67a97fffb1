/*
 * Login button handler for PendingOrderLoadMoreCallback's re-login dialog. It opens LoginActivity
 * through the callback's pending-order fragment.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class PendingOrderReloginListener implements View.OnClickListener {

    final PendingOrderLoadMoreCallback loadMoreCallback;

    PendingOrderReloginListener(PendingOrderLoadMoreCallback loadMoreCallback) {
	this.loadMoreCallback = loadMoreCallback;
    }

    @Override
    public void onClick(View v) {
	loadMoreCallback.fragment.startActivity(new Intent(loadMoreCallback.fragment.getActivity(), LoginActivity.class));
    }

}
