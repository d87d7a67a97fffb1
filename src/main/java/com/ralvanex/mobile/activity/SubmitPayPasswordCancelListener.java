/*
 * A click handler that keeps its SubmitPayPasswordCallback as owner and takes no action when it is
 * clicked.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class SubmitPayPasswordCancelListener implements View.OnClickListener {

	final SubmitPayPasswordCallback owner;

	SubmitPayPasswordCancelListener(SubmitPayPasswordCallback owner) {
		this.owner = owner;
	}

	// do nothing
	@Override
	public void onClick(View v) {
	}

}
