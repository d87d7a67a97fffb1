package app.order;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TimeCheckCallback callback;

    DismissClickListener(TimeCheckCallback callbackArg) {
        callback = callbackArg;
    }

    @Override
    public void onClick(View v) {

    }
}
