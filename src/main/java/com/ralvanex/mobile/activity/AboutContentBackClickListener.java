/*
 * Click handler that calls finish on the AboutContentActivity passed to it.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Back button that only closes the about content screen.
 */
class AboutContentBackClickListener implements View.OnClickListener {

	final AboutContentActivity activity;

	AboutContentBackClickListener(AboutContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
