/*
 * Cancel button of the relogin dialog shown after a delete; its empty onClick takes no action.
 */
package com.ralvanex.mobile.widget;

import android.view.View;

class DeleteReloginCancelClickListener implements View.OnClickListener {
	final DeleteCartCallback callback;

	DeleteReloginCancelClickListener(DeleteCartCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {

	}
}
