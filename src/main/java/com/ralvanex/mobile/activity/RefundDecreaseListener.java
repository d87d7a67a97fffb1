/*
 * Minus button for the refund quantity in OrderRefundActivity. It reads the number field and
 * lowers it by one, never below 0.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class RefundDecreaseListener implements View.OnClickListener {

	final OrderRefundActivity activity;

	RefundDecreaseListener(OrderRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int number = Integer.valueOf(activity.numberEdit.getText().toString().trim());
		if(number > 0) {
			activity.numberEdit.setText(""+(--number));
		}
	}

}
