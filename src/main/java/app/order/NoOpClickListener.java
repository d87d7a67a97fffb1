package app.order;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final TimeResponseCallback owner;

    NoOpClickListener(TimeResponseCallback ownerArg) {
        owner = ownerArg;
    }

    @Override
    public void onClick(View v) {

    }
}
