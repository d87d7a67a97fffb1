/*
 * Moves the pay-password screen from step one to step two once a verification code has been typed;
 * only its presence is checked here, and the code itself is sent with the final submission.
 */
package com.ralvanex.mobile.activity;

import android.view.View;
import android.widget.Toast;

class VerifyCodeClickListener implements View.OnClickListener {

	final SetPayPasswordActivity owner;

	VerifyCodeClickListener(SetPayPasswordActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// 判断验证码是否已输入
		String check = owner.checkRequired("验证码", owner.codeEdit.getText().toString().trim());
		if (!"成功".equals(check)) {
			Toast.makeText(owner, check, Toast.LENGTH_LONG).show();
		} else {
			owner.step1Layout.setVisibility(View.GONE);
			owner.step2Layout.setVisibility(View.VISIBLE);
		}
	}
}
