package com.ralvanex.mobile.activity;

import android.view.View;

class CashFragmentClickListener implements View.OnClickListener {
	final CashFragment outer;

	CashFragmentClickListener(CashFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
	}

}
