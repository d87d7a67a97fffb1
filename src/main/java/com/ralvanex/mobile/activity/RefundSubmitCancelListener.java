/*
 * Negative button listener for RefundSubmitCallback's re-login dialog; its click does nothing.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class RefundSubmitCancelListener implements View.OnClickListener {

	final RefundSubmitCallback owner;

	RefundSubmitCancelListener(RefundSubmitCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}

}
