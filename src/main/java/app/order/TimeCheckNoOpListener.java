/*
 * Click handler that ignores clicks; it only holds the TimeCheckCallback it was built with.
 */
package app.order;

import android.view.View;

class TimeCheckNoOpListener implements View.OnClickListener {
    final TimeCheckCallback owner;

    TimeCheckNoOpListener(TimeCheckCallback ownerArg) {
        owner = ownerArg;
    }

    @Override
    public void onClick(View v) {

    }
}
