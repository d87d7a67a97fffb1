/*
 * Checks that a verification code was entered and, if so, moves the reset flow from the first
 * step's layout to the second.
 */
package com.ralvanex.mobile.activity;

import android.view.View;
import android.widget.Toast;

class ForgetVerifyClickListener implements View.OnClickListener {
	final ForgetActivity activity;

	ForgetVerifyClickListener(ForgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The code is not sent to the server here; only a "成功" result from checkNotEmpty opens
		// step two.
		String verifyString = activity.checkNotEmpty("验证码",
				activity.validationCodeInput.getText().toString().trim());
		if (!"成功".equals(verifyString)) {
			Toast.makeText(activity, verifyString, Toast.LENGTH_LONG).show();
		} else {
			activity.step1Layout.setVisibility(View.GONE);
			activity.step2Layout.setVisibility(View.VISIBLE);
		}
	}

}
