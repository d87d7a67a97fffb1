/*
 * Holds a reference to a CashActivity and consumes clicks without taking any further action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class CashEmptyClickListener implements View.OnClickListener {
	final CashActivity activity;

	CashEmptyClickListener(CashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
