/*
 * Back button listener for OrderHistoryActivity; a click finishes the activity without setting any
 * result.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class OrderHistoryBackListener implements View.OnClickListener {

	final OrderHistoryActivity activity;

	OrderHistoryBackListener(OrderHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
