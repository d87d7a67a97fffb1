/*
 * Finishes the cash activity when its back control is clicked, returning to the previous screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class CashBackClickListener implements View.OnClickListener {
	final CashActivity activity;

	CashBackClickListener(CashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
