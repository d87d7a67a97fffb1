/*
 * Opens ChargeActivity from the host fragment's activity when the charge button of
 * PredepositLogFragment is clicked; in that fragment the button is hidden.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class PredepositChargeClickListener implements View.OnClickListener {
	final PredepositLogFragment fragment;

	PredepositChargeClickListener(PredepositLogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(this.fragment.getActivity(),
				ChargeActivity.class);
		this.fragment.startActivity(intent);
	}

}
