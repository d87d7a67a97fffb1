/*
 * Handles the OK button of the message shown for an upload reply that carries an error field; it
 * does nothing.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class UploadInvalidResponseOkListener implements View.OnClickListener {

    final PhotoUploadCallback callback;

    UploadInvalidResponseOkListener(PhotoUploadCallback callback) {
	this.callback = callback;
    }

    @Override
    public void onClick(View v) {
    }

}
