/*
 * Handles the OK button of the upload success message; it does nothing beyond receiving the click.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class UploadSuccessOkListener implements View.OnClickListener {

    final PhotoUploadCallback callback;

    UploadSuccessOkListener(PhotoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
    }

}
