/*
 * Positive button listener for RefundSubmitCallback's re-login dialog; a click opens LoginActivity
 * from OrderRefundActivity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class RefundSubmitLoginListener implements View.OnClickListener {

	final RefundSubmitCallback owner;

	RefundSubmitLoginListener(RefundSubmitCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity, LoginActivity.class));
	}
}
