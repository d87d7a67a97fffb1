/*
 * Opens the about screen from the personal center activity on every click, with no login check and
 * no extras.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {

	final PersonalCenterActivity activity;

	AboutClickListener(final PersonalCenterActivity context) {
		this.activity = context;
	}

	@Override
	public void onClick(final View v) {
		this.activity.startActivity(new Intent(this.activity, AboutActivity.class));
	}
}
