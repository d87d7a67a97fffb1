/*
 * Close button listener for OrderRefundActivity; a click reports RESULT_CANCELED to the caller and
 * then finishes the activity.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.view.View;

class RefundCloseListener implements View.OnClickListener {

	final OrderRefundActivity activity;

	RefundCloseListener(OrderRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}

}
