/*
 * Negative button of the session-lost dialog raised by AvatorUploadCallback; clicking it takes no
 * action of its own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class AvatorCancelListener implements View.OnClickListener {
	
	final AvatorUploadCallback uploadCallback;
	
	AvatorCancelListener(AvatorUploadCallback uploadCallback) {
		this.uploadCallback = uploadCallback;
	}
	
	@Override
	public void onClick(View v) {
		
	}

}
