/*
 * Back button handler for PayActivity that reports a cancelled result to the activity that started
 * it for a result, then closes the screen.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.view.View;

class PayBackClickListener implements View.OnClickListener {
	final PayActivity activity;

	PayBackClickListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The caller receives RESULT_CANCELED before this screen closes.
		this.activity.setResult(Activity.RESULT_CANCELED);
		this.activity.finish();
	}
}
