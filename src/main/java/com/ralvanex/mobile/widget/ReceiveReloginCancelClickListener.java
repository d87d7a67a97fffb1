/*
 * Cancel button of the relogin dialog shown after a receipt confirmation; its empty onClick takes
 * no action.
 */
package com.ralvanex.mobile.widget;

import android.view.View;

class ReceiveReloginCancelClickListener implements View.OnClickListener {
	final ConfirmReceiveCallback callback;

	ReceiveReloginCancelClickListener(ConfirmReceiveCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {

	}
}
