/*
 * Back button handler for OkActivity that finishes the activity without setting a result.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class OkBackListener implements android.view.View.OnClickListener {
    final OkActivity  activity;

    OkBackListener(OkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
