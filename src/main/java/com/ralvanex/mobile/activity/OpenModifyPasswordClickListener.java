/*
 * Click handler that opens ModifyLoginPasswordActivity from SecurityCenterActivity and waits for
 * its result.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class OpenModifyPasswordClickListener implements View.OnClickListener {

	final SecurityCenterActivity owner;

	OpenModifyPasswordClickListener(SecurityCenterActivity owner) {
		this.owner = owner;
	}
	
	
	@Override
	public void onClick(View v) {
		// SecurityCenterActivity's onActivityResult must match request code 1 to handle the
		// outcome.
		owner.startActivityForResult(
				new Intent(owner, ModifyLoginPasswordActivity.class), 1);
	}

}
