/*
 * Finishes the cash details activity when its back control is clicked, returning to the previous
 * screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class CashDetailsBackClickListener implements View.OnClickListener {
	final CashDetailsActivity activity;

	CashDetailsBackClickListener(CashDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
