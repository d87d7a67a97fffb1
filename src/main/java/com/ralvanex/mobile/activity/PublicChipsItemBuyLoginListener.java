/*
 * Opens LoginActivity from PublicChipsItemBuyActivity, reached through the callback's click
 * listener, when the re-login prompt's login button is clicked.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class PublicChipsItemBuyLoginListener implements View.OnClickListener {

	final PublicChipsItemBuyCallback parent;

	PublicChipsItemBuyLoginListener(PublicChipsItemBuyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.parent.activity.startActivity(new Intent(this.parent.parent.activity,
				LoginActivity.class));
	}

}
