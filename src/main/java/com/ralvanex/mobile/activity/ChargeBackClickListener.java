/*
 * Finishes the charge activity when its back control is clicked, returning to the previous screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ChargeBackClickListener implements View.OnClickListener {
	final ChargeActivity activity;

	ChargeBackClickListener(ChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
