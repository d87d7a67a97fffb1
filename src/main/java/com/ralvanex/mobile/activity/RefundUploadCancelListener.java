/*
 * Negative button listener for RefundUploadCallback's re-login dialog; its click does nothing.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class RefundUploadCancelListener implements View.OnClickListener {

	final RefundUploadCallback owner;

	RefundUploadCancelListener(RefundUploadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}

}
