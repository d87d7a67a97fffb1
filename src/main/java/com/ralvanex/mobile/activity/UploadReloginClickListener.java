/*
 * Login button handler for the upload re-login dialog. It starts LoginActivity from the
 * TopicActivity held by the upload callback.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class UploadReloginClickListener implements View.OnClickListener {

    final PhotoUploadCallback callback;

    UploadReloginClickListener(PhotoUploadCallback callback) {
	this.callback = callback;
    }

    @Override
    public void onClick(View v) {
	callback.activity.startActivity(new Intent(callback.activity, LoginActivity.class));
    }

}
