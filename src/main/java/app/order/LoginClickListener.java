package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final TimeCheckCallback callback;

    LoginClickListener(TimeCheckCallback callbackArg) {
        callback = callbackArg;
    }

    @Override
    public void onClick(View v) {
        callback.listener.owner.context.startActivity(new Intent(
                callback.listener.owner.context, LoginActivity.class));
    }
}
