/*
 * Opens LoginActivity when the stored login key equals the empty string, and RefundActivity for
 * any other key, so the refund screen is reached only with a non-empty key.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

class PersonalCenterClickListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	PersonalCenterClickListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		if ("".equals(BaseApplication.getLoginKey())) {
			this.activity.startActivity(new Intent(this.activity,
					LoginActivity.class));
		} else {
			this.activity.startActivity(new Intent(this.activity,
					RefundActivity.class));
		}
	}
}
