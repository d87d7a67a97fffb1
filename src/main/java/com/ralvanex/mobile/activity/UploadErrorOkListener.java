/*
 * Handles the OK button of the message shown for a non-200 upload reply; it does nothing of its
 * own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class UploadErrorOkListener implements View.OnClickListener {

    final PhotoUploadCallback callback;

    UploadErrorOkListener(PhotoUploadCallback callback) {
	this.callback = callback;
    }

    @Override
    public void onClick(View v) {
    }

}
