/*
 * Click handler that finishes SearchResultActivity, closing the search results screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ResultFinishClickListener implements View.OnClickListener {

	final SearchResultActivity owner;

	ResultFinishClickListener(SearchResultActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}

}
