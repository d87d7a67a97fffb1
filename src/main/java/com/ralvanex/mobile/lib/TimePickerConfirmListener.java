/*
 * Confirm-button handler for a TimePickerDialog. It reads the owner's selectedTime at the moment
 * of the click, not when the handler is built, and then closes the owner's dialog.
 */
package com.ralvanex.mobile.lib;

import android.view.View;

class TimePickerConfirmListener implements View.OnClickListener {
	final TimePickerDialog owner;
	private final TimePickerDialog.OnTimeSelectedListener listener;

	TimePickerConfirmListener(TimePickerDialog owner, TimePickerDialog.OnTimeSelectedListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The listener must be non-null. It receives the slot before the dialog is dismissed.
		listener.onTimeSelected(v, owner.selectedTime);
		owner.dialog.dismiss();
	}
}
