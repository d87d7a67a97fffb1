/*
 * Click handler that opens LoginActivity. The object reached through owner.owner.owner serves both
 * as the Intent's context and as the one that starts it, so that chain must lead to a live
 * activity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class SubmitPayPasswordLoginListener implements View.OnClickListener {

	final SubmitPayPasswordCallback owner;

	SubmitPayPasswordLoginListener(SubmitPayPasswordCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.owner.startActivity(new Intent(owner.owner.owner,
				LoginActivity.class));
	}

}
