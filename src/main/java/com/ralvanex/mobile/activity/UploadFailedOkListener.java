/*
 * Handles the OK button of the message shown for a failed upload request; it takes no action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class UploadFailedOkListener implements View.OnClickListener {

    final PhotoUploadCallback callback;

    UploadFailedOkListener(PhotoUploadCallback callback) {
	this.callback = callback;
    }

    @Override
    public void onClick(View v) {
    }

}
