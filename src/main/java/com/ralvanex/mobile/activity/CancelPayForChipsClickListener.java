/*
 * Button handler that closes the chips payment screen with RESULT_CANCELED, so a caller waiting
 * for a result receives a cancellation.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.view.View;

class CancelPayForChipsClickListener implements View.OnClickListener {
    final PayForPublicChipsActivity activity;

    CancelPayForChipsClickListener(PayForPublicChipsActivity payForPublicChipsActivity) {
        activity = payForPublicChipsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
