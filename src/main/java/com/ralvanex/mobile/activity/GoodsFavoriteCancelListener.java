/*
 * Handler for the cancel button of the re-login dialog shown by GoodsFavoriteStatusCallback,
 * holding that callback as its owner.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class GoodsFavoriteCancelListener implements View.OnClickListener {
	final GoodsFavoriteStatusCallback owner;

	GoodsFavoriteCancelListener(final GoodsFavoriteStatusCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
