/*
 * Opens the login screen when the user accepts the re-login dialog from
 * GoodsFavoriteStatusCallback, using its owner's activity as context.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class GoodsFavoriteLoginListener implements View.OnClickListener {
	final GoodsFavoriteStatusCallback owner;

	GoodsFavoriteLoginListener(final GoodsFavoriteStatusCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity, LoginActivity.class));
	}
}
