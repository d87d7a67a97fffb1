/*
 * Opens LoginActivity when clicked. It reaches a Context through callback.listener.owner, so each
 * of those links must be set.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

class TimeCheckLoginListener implements View.OnClickListener {
    final TimeCheckCallback callback;

    TimeCheckLoginListener(TimeCheckCallback callbackArg) {
        callback = callbackArg;
    }

    @Override
    public void onClick(View v) {
        callback.listener.owner.context.startActivity(new Intent(
                callback.listener.owner.context, LoginActivity.class));
    }
}
