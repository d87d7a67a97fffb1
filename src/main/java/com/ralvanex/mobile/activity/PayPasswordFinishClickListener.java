/*
 * Click handler that finishes SetPayPasswordActivity, leaving password setup without sending
 * anything.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PayPasswordFinishClickListener implements View.OnClickListener {

	final SetPayPasswordActivity owner;

	PayPasswordFinishClickListener(SetPayPasswordActivity owner) {
		this.owner = owner;
	}
	
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}

}
