/*
 * Handles the OK button of the message shown when the upload reply has no data; it takes no
 * action.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class UploadNoUrlOkListener implements View.OnClickListener {

    final PhotoUploadCallback callback;

    UploadNoUrlOkListener(PhotoUploadCallback callback) {
	this.callback = callback;
    }

    @Override
    public void onClick(View v) {
    }

}
