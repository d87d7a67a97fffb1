/*
 * Negative-button listener for the re-login dialog raised by RefundSubmitResponseHandler; its
 * click body performs no action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class RefundCancelListener implements View.OnClickListener {
	final RefundSubmitResponseHandler owner;

	RefundCancelListener(RefundSubmitResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}
}
