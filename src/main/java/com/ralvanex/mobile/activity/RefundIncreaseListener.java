/*
 * Plus button for the refund quantity in OrderRefundActivity. It raises the number field by one,
 * up to the maxNumber that GoodsCheckedListener sets when goods are chosen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class RefundIncreaseListener implements View.OnClickListener {

	final OrderRefundActivity activity;

	RefundIncreaseListener(OrderRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int number = Integer.valueOf(activity.numberEdit.getText().toString().trim());
		if(number < activity.maxNumber) {
			activity.numberEdit.setText(""+(++number));
		}
	}

}
