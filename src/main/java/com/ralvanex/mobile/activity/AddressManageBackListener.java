/*
 * Closes the address management screen when its back control is clicked, by finishing the activity
 * it holds.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class AddressManageBackListener implements View.OnClickListener {

	final AddressManageActivity activity;

	AddressManageBackListener(AddressManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
