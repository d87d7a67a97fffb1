/*
 * Click handler that starts LoginActivity using owner.owner, the callback's own owner, as both the
 * Context and the launcher, without finishing it.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class SaleGoodsLoadMoreLoginListener implements View.OnClickListener {

	final SaleGoodsLoadMoreCallback owner;

	SaleGoodsLoadMoreLoginListener(SaleGoodsLoadMoreCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.startActivity(new Intent(owner.owner, LoginActivity.class));
	}
}
