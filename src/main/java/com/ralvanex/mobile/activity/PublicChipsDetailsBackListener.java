/*
 * Back-button handler that finishes the PublicChipsDetailsActivity it was built with, closing that
 * screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PublicChipsDetailsBackListener implements View.OnClickListener {

	final PublicChipsDetailsActivity activity;

	PublicChipsDetailsBackListener(PublicChipsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
