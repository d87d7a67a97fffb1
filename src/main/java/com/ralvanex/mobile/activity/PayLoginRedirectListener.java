/*
 * Positive-button listener for PayResponseHandler's re-login dialog. A click starts LoginActivity
 * from the owner's PayActivity and leaves that activity open.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class PayLoginRedirectListener implements View.OnClickListener {
	final PayResponseHandler owner;

	PayLoginRedirectListener(PayResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity, LoginActivity.class));
	}
}
