/*
 * Finishes the feedback activity when its back control is clicked, returning to the previous
 * screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {
	final Feedback activity;

	FeedbackBackClickListener(Feedback activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
