/*
 * Holds a reference to a CashFragment and consumes clicks without taking any further action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class CashFragmentClickListener implements View.OnClickListener {
	final CashFragment fragment;

	CashFragmentClickListener(CashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
	}

}
