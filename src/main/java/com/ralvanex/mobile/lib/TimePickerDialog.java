/*
 * Builds and shows a bottom-anchored, screen-wide dialog whose wheel offers fifteen fixed
 * half-hour slots from 8:30 to 16:00, and tracks the slot currently under the wheel. The object
 * wraps a Dialog rather than being one. build() creates the view, the dialog and the wheel, so it
 * must run before setOnTimeSelectedListener, setCancelable, setCanceledOnTouchOutside or show,
 * which all use fields that build() fills. Wheel changes update selectedTime through onChanged,
 * and the finish button's listener is only attached once a time-selected listener is set.
 */
package com.ralvanex.mobile.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ralvanex.mobile.R;

import kankan.wheel.widget.WheelView;

public class TimePickerDialog implements kankan.wheel.widget.OnWheelChangedListener {

	Dialog dialog;
	private Context context;
	private Display display;
	private WheelView wheelView;
	private Button closeButton;
	private Button finishButton;

	String[] timeSlots = new String[] { "8:30-9:00", "9:00-9:30", "9:30-10:00", "10:00-10:30", "10:30-11:00",
			"11:00-11:30", "11:30-12:00", "12:00-12:30", "12:30-13:00", "13:00-13:30", "13:30-14:00", "14:00-14:30",
			"14:30-15:00", "15:00-15:30", "15:30-16:00" };

	/**
	 * Matches the wheel's starting item, since setupWheel selects index 0, so a user who never
	 * moves the wheel still has "8:30-9:00".
	 */
	String selectedTime = timeSlots[0];

	public TimePickerDialog(Context mcontext) {
		context = mcontext;
		display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	}

	public TimePickerDialog build() {
		View timePickerView = LayoutInflater.from(context).inflate(R.layout.time_pick, null);
		timePickerView.setMinimumWidth(display.getWidth());
		wheelView = (WheelView) timePickerView.findViewById(R.id.time_pick_wheel);
		closeButton = (Button) timePickerView.findViewById(R.id.time_pick_close);
		finishButton = (Button) timePickerView.findViewById(R.id.time_pick_finish);

		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(timePickerView);
		Window dialogWindow = dialog.getWindow();
		// Bottom-left gravity with x and y of 0 pins the window to the bottom corner, and the
		// width set below makes it span the whole display.
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.width = display.getWidth();
		dialogWindow.setAttributes(lp);

		// The close button gets a TimePickerDismissListener holding this object, while the finish
		// button stays without a listener until setOnTimeSelectedListener is called.
		closeButton.setOnClickListener(new TimePickerDismissListener(this));
		wheelView.addChangingListener(this);
		setupWheel();
		return this;
	}

	public TimePickerDialog setOnTimeSelectedListener(OnTimeSelectedListener listener) {
		finishButton.setOnClickListener(new TimePickerConfirmListener(this, listener));
		return this;
	}

	public TimePickerDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public TimePickerDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Reads the wheel's current item rather than newValue; moving the wheel to index 3, for
		// example, stores "10:00-10:30".
		selectedTime = timeSlots[wheel.getCurrentItem()];
	}

	private void setupWheel() {
		// Any failure while setting up the adapter is printed and swallowed, so build() still
		// returns a dialog.
		try {
			wheelView.setViewAdapter(new kankan.wheel.widget.adapters.ArrayWheelAdapter<String>(context, timeSlots));
			wheelView.setVisibleItems(7);
			wheelView.setCurrentItem(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public interface OnTimeSelectedListener {
		public void onTimeSelected(View v, String time);
	}

}
