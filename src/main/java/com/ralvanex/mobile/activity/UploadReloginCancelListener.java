/*
 * Cancel button handler for the upload re-login dialog; it takes no action, and no login screen is
 * opened.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class UploadReloginCancelListener implements View.OnClickListener {

    final PhotoUploadCallback callback;

    UploadReloginCancelListener(PhotoUploadCallback callback) {
	this.callback = callback;
    }

    @Override
    public void onClick(View v) {
    }

}
