/*
 * Click handler tied to a TimeCheckCallback; a click does nothing, and the callback is stored but
 * never read.
 */
package app.order;

import android.view.View;

class TimeCheckCancelListener implements View.OnClickListener {
    final TimeCheckCallback callback;

    TimeCheckCancelListener(TimeCheckCallback callbackArg) {
        callback = callbackArg;
    }

    @Override
    public void onClick(View v) {

    }
}
