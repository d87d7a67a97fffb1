/*
 * Finishes the favorites activity when its back control is clicked, returning to the previous
 * screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class FavoriteBackClickListener implements View.OnClickListener {
	final FavoriteActivity activity;

	FavoriteBackClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
