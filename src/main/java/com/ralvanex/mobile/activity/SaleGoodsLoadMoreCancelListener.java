/*
 * Click handler built with a SaleGoodsLoadMoreCallback; its click performs no action and changes
 * no state.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class SaleGoodsLoadMoreCancelListener implements View.OnClickListener {

	final SaleGoodsLoadMoreCallback owner;

	SaleGoodsLoadMoreCancelListener(SaleGoodsLoadMoreCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
