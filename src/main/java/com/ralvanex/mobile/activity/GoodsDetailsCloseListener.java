/*
 * Click handler that closes the goods details screen by finishing the GoodsDetailsActivity it was
 * created with.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class GoodsDetailsCloseListener implements View.OnClickListener {
	final GoodsDetailsActivity activity;

	GoodsDetailsCloseListener(final GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
