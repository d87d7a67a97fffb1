/*
 * Positive button of the session-lost dialog raised by AvatorUploadCallback; it opens the login
 * screen from the personal center activity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class AvatorReloginListener implements View.OnClickListener {
	
	final AvatorUploadCallback uploadCallback;
	
	AvatorReloginListener(AvatorUploadCallback uploadCallback) {
		this.uploadCallback = uploadCallback;
	}

	@Override
	public void onClick(View v) {
		uploadCallback.activity.startActivity(new Intent(uploadCallback.activity, LoginActivity.class));
	}

}
