/*
 * Negative button listener for CancelOrderCallback's re-login dialog; its click does nothing.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class CancelOrderCancelListener implements View.OnClickListener {

	final CancelOrderCallback owner;

	CancelOrderCancelListener(CancelOrderCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}

}
