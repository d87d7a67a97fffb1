/*
 * Finishes the password reset activity when its back control is clicked, returning to the previous
 * screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ForgetBackClickListener implements View.OnClickListener {
	final ForgetActivity activity;

	ForgetBackClickListener(ForgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
