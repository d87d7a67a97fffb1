/*
 * Click handler held by OkActivity whose onClick is empty, so a click on its view has no effect.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class OkCancelListener implements android.view.View.OnClickListener {
    final OkActivity  activity;

    OkCancelListener(OkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
