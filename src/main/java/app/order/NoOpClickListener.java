package app.order;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final TimeCheckCallback owner;

    NoOpClickListener(TimeCheckCallback ownerArg) {
        owner = ownerArg;
    }

    @Override
    public void onClick(View v) {

    }
}
