/*
 * Switches OrderRefundActivity into full refund mode when clicked, and does nothing if that mode
 * is already on.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

import com.ralvanex.mobile.R;

class RefundModeOnListener implements View.OnClickListener {

	final OrderRefundActivity activity;

	RefundModeOnListener(OrderRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The first button gets the highlighted style and the second the plain one. The quantity
		// row is hidden and its number reset to 0, so no earlier count stays behind.
		if(!activity.isFullRefund) {
			activity.isFullRefund = true;
			activity.refundTypeButton1.setBackgroundResource(R.drawable.bg_button_orange);
			activity.refundTypeButton1.setTextColor(activity.getResources().getColor(R.color.wine_red));
			activity.refundTypeButton2.setBackgroundResource(R.drawable.bg_edittext_rectangle);
			activity.refundTypeButton2.setTextColor(activity.getResources().getColor(R.color.topbar_bg));
			activity.numberLayout.setVisibility(View.GONE);
			activity.numberEdit.setText("0");
		}
	}

}
