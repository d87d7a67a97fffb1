/*
 * Negative button of the delete confirmation dialog; its onClick body is empty, so no request is
 * sent.
 */
package com.ralvanex.mobile.widget;

import android.view.View;

class DeleteCancelClickListener implements View.OnClickListener {

	final DeleteCartClickListener clickListener;

	DeleteCancelClickListener(DeleteCartClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {

	}

}
