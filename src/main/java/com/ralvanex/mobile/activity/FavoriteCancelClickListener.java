/*
 * Gives the re-login dialog from GoodsFavoriteCallback a cancel button whose click takes no action
 * of its own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class FavoriteCancelClickListener implements View.OnClickListener {

	final GoodsFavoriteCallback parent;

	FavoriteCancelClickListener(GoodsFavoriteCallback callback) {
		parent = callback;
	}

	@Override
	public void onClick(View v) {

	}
}
