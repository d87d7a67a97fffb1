/*
 * Positive-button listener for RefundSubmitResponseHandler's re-login dialog. A click starts
 * LoginActivity from the owner's OrderRefundActivity without finishing it.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class RefundLoginRedirectListener implements View.OnClickListener {
	final RefundSubmitResponseHandler owner;

	RefundLoginRedirectListener(RefundSubmitResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity, LoginActivity.class));
	}
}
