package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class ModifyPasswordClickListener2 implements View.OnClickListener {

	final SecurityCenterActivity owner;

	ModifyPasswordClickListener2(SecurityCenterActivity owner) {
		this.owner = owner;
	}
	
	
	@Override
	public void onClick(View v) {
		owner.startActivityForResult(
				new Intent(owner, ModifyLoginPasswordActivity.class), 1);
	}

}
