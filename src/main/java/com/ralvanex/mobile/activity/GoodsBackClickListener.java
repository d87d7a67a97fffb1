/*
 * Back button handler for the goods page: a click finishes GoodsActivity.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class GoodsBackClickListener implements View.OnClickListener {
	final GoodsActivity activity;

	GoodsBackClickListener(GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
