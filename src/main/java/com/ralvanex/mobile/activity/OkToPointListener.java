/*
 * Opens MyPointActivity from OkActivity and then finishes OkActivity, so going back from the
 * points screen does not return to it.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class OkToPointListener implements android.view.View.OnClickListener {
    final OkActivity  activity;

    OkToPointListener(OkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity, MyPointActivity.class));
		this.activity.finish();
    }
}
