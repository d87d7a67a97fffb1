/*
 * Back-button handler that finishes the PublicChipsListActivity it was built with, closing that
 * screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PublicChipsListBackListener implements View.OnClickListener {

	final PublicChipsListActivity activity;

	PublicChipsListBackListener(PublicChipsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
