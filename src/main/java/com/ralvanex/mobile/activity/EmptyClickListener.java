package com.ralvanex.mobile.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final SaleGoodsLoadMoreCallback owner;

	EmptyClickListener(SaleGoodsLoadMoreCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
