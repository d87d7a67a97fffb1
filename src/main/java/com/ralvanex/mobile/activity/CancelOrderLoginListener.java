/*
 * Positive button listener for CancelOrderCallback's re-login dialog. A click opens LoginActivity
 * from the order activity, reached through the callback's parent chain.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class CancelOrderLoginListener implements View.OnClickListener {

	final CancelOrderCallback owner;

	CancelOrderLoginListener(CancelOrderCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.parent.cancelClick.activity.startActivity(new Intent(owner.parent.cancelClick.activity, LoginActivity.class));
	}
}
