/*
 * Handler for the cancel button of the re-login dialog raised by GoodsFavoriteCheckCallback,
 * keeping that callback as its owner.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class GoodsFavoriteCheckCancelListener implements View.OnClickListener {
	final GoodsFavoriteCheckCallback owner;

	GoodsFavoriteCheckCancelListener(final GoodsFavoriteCheckCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
