/*
 * Click handler on the home screen that opens the MipcaActivityCapture screen from IndexActivity
 * with no extras.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class IndexScanClickListener implements View.OnClickListener {
	final IndexActivity activity;

	IndexScanClickListener(final IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent i = new Intent(activity, MipcaActivityCapture.class);
		activity.startActivity(i);
	}
}
