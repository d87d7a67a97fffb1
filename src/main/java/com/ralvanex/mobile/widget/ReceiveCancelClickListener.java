/*
 * Negative button of the confirm-receipt dialog; its empty onClick sends no request and leaves the
 * order unchanged.
 */
package com.ralvanex.mobile.widget;

import android.view.View;

class ReceiveCancelClickListener implements View.OnClickListener {

	final ReceiveGoodsClickListener receiveClick;

	ReceiveCancelClickListener(ReceiveGoodsClickListener receiveClick) {
		this.receiveClick = receiveClick;
	}

	@Override
	public void onClick(View v) {

	}

}
