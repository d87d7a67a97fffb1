/*
 * Click handler for the cancel button in PendingOrderRefreshCallback's re-login dialog; it takes
 * no action of its own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PendingOrderRefreshCancelListener implements View.OnClickListener {

    final PendingOrderRefreshCallback refreshCallback;

    PendingOrderRefreshCancelListener(PendingOrderRefreshCallback refreshCallback) {
	this.refreshCallback = refreshCallback;
    }

    @Override
    public void onClick(View v) {
    }

}
