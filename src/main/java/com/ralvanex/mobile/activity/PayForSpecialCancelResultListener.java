/*
 * On click, sets RESULT_CANCELED and finishes PayForSpecialActivity; finishing is what delivers
 * that result to the activity that started it.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.view.View;

class PayForSpecialCancelResultListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    final PayForSpecialActivity activity;

    PayForSpecialCancelResultListener(PayForSpecialActivity activity) {
        this.activity = activity;
    }
}
