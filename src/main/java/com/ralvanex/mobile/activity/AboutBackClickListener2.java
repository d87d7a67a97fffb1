package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Back button that only closes the about content screen.
 */
class AboutBackClickListener2 implements View.OnClickListener {

	final AboutContentActivity activity;

	AboutBackClickListener2(AboutContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
