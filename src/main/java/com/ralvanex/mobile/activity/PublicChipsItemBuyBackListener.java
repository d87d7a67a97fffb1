/*
 * Back-button handler that finishes the PublicChipsItemBuyActivity it was built with, closing that
 * screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PublicChipsItemBuyBackListener implements View.OnClickListener {

	final PublicChipsItemBuyActivity activity;

	PublicChipsItemBuyBackListener(PublicChipsItemBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
