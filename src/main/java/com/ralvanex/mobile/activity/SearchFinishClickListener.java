/*
 * Click handler that finishes SearchActivity, leaving the search screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class SearchFinishClickListener implements View.OnClickListener {

	final SearchActivity owner;

	SearchFinishClickListener(SearchActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
