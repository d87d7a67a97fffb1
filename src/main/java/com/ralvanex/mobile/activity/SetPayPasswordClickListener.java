/*
 * Opens SetPayPasswordActivity for a result under request code 1, so its result comes back to
 * SecurityCenterActivity tagged with that code.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class SetPayPasswordClickListener implements View.OnClickListener {

	final SecurityCenterActivity owner;

	SetPayPasswordClickListener(SecurityCenterActivity owner) {
		this.owner = owner;
	}
	
	
	@Override
	public void onClick(View v) {
		owner.startActivityForResult(
				new Intent(owner, SetPayPasswordActivity.class), 1);
	}

}
