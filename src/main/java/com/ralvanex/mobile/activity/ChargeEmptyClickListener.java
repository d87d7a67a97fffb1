/*
 * Holds a reference to a ChargeActivity and consumes clicks without taking any further action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ChargeEmptyClickListener implements View.OnClickListener {
	final ChargeActivity activity;

	ChargeEmptyClickListener(ChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
