/*
 * Back button handler for the goods list screen: a click finishes GoodListActivity, returning to
 * the previous screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class GoodListBackClickListener implements View.OnClickListener {

	final GoodListActivity activity;

	GoodListBackClickListener(GoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
