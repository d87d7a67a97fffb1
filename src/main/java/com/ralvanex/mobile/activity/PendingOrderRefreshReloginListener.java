/*
 * Login button handler for PendingOrderRefreshCallback's re-login dialog. It starts LoginActivity
 * from the pending-order fragment that the callback holds.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class PendingOrderRefreshReloginListener implements View.OnClickListener {

    final PendingOrderRefreshCallback refreshCallback;

    PendingOrderRefreshReloginListener(PendingOrderRefreshCallback refreshCallback) {
	this.refreshCallback = refreshCallback;
    }

    @Override
    public void onClick(View v) {
	refreshCallback.fragment.startActivity(new Intent(refreshCallback.fragment.getActivity(), LoginActivity.class));
    }

}
