/*
 * Close-button handler that shares the owner's dialog field with TimePickerConfirmListener. This
 * path never calls the time listener.
 */
package com.ralvanex.mobile.lib;

import android.view.View;

/**
 * Handler for the close button. It dismisses the dialog without reporting a selection.
 */
class TimePickerDismissListener implements View.OnClickListener {
	final TimePickerDialog owner;

	TimePickerDismissListener(TimePickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}
}
