/*
 * Positive button listener for RefundUploadCallback's re-login dialog; a click opens LoginActivity
 * from OrderRefundActivity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class RefundUploadLoginListener implements View.OnClickListener {

	final RefundUploadCallback owner;

	RefundUploadLoginListener(RefundUploadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity,
				LoginActivity.class));
	}
}
