/*
 * Click handler for the cancel button in PendingOrderLoadMoreCallback's re-login dialog; it does
 * nothing of its own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PendingOrderCancelListener implements View.OnClickListener {

    final PendingOrderLoadMoreCallback loadMoreCallback;

    PendingOrderCancelListener(PendingOrderLoadMoreCallback loadMoreCallback) {
	this.loadMoreCallback = loadMoreCallback;
    }

    @Override
    public void onClick(View v) {
    }

}
