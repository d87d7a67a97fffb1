/*
 * Built with its AddToCartCallback, which is kept in parent but not read by onClick.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

/**
 * Cancel button of the add-to-cart re-login dialog; it takes no action of its own.
 */
class AddToCartCancelListener implements View.OnClickListener {

	final AddToCartCallback parent;

	AddToCartCancelListener(AddToCartCallback callback) {
		this.parent = callback;
	}

	@Override
	public void onClick(View v) {

	}
}
