package com.ralvanex.mobile.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final SubmitPayPasswordCallback owner;

	CancelClickListener(SubmitPayPasswordCallback owner) {
		this.owner = owner;
	}

	// do nothing
	@Override
	public void onClick(View v) {
	}

}
