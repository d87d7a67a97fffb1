/*
 * Opens the login screen from the re-login dialog of GoodsFavoriteCheckCallback, using the owner's
 * activity as the launching context.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class GoodsFavoriteCheckLoginListener implements View.OnClickListener {
	final GoodsFavoriteCheckCallback owner;

	GoodsFavoriteCheckLoginListener(final GoodsFavoriteCheckCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity, LoginActivity.class));
	}
}
