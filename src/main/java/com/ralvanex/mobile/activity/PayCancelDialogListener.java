/*
 * Negative-button listener for the re-login dialog raised by PayResponseHandler; its click body
 * performs no action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PayCancelDialogListener implements View.OnClickListener {

	final PayResponseHandler owner;

	PayCancelDialogListener(PayResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}
}
