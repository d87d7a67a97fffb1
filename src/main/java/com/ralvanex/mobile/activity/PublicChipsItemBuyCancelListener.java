/*
 * Cancel-button handler for the re-login prompt shown by PublicChipsItemBuyCallback; clicking it
 * takes no action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PublicChipsItemBuyCancelListener implements View.OnClickListener {

	final PublicChipsItemBuyCallback parent;

	PublicChipsItemBuyCancelListener(PublicChipsItemBuyCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
	}

}
