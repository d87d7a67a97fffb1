/*
 * Click handler that finishes SecurityCenterActivity, closing the security centre screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class SecurityFinishClickListener implements View.OnClickListener {

	final SecurityCenterActivity owner;

	SecurityFinishClickListener(SecurityCenterActivity owner) {
		this.owner = owner;
	}
	
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}

}
