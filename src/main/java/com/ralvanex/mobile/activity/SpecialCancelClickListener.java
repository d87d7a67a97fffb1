/*
 * Gives the special-sale re-login dialog a cancel button whose click takes no action of its own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class SpecialCancelClickListener implements View.OnClickListener {

	final BuySpecialCallback parent;

	SpecialCancelClickListener(BuySpecialCallback callback) {
		this.parent = callback;
	}

	@Override
	public void onClick(View v) {

	}
}
