/*
 * Switches OrderRefundActivity from full refund to partial mode when clicked, and does nothing if
 * partial mode is already on.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

import com.ralvanex.mobile.R;

class RefundModeOffListener implements View.OnClickListener {

	final OrderRefundActivity activity;

	RefundModeOffListener(OrderRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The second button gets the highlighted style and the first the plain one. The quantity
		// row becomes visible so a count can be entered.
		if(activity.isFullRefund) {
			activity.isFullRefund = false;
			activity.refundTypeButton2.setBackgroundResource(R.drawable.bg_button_orange);
			activity.refundTypeButton2.setTextColor(activity.getResources().getColor(R.color.wine_red));
			activity.refundTypeButton1.setBackgroundResource(R.drawable.bg_edittext_rectangle);
			activity.refundTypeButton1.setTextColor(activity.getResources().getColor(R.color.topbar_bg));
			activity.numberLayout.setVisibility(View.VISIBLE);
		}
	}

}
