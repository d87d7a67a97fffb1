package com.ralvanex.mobile.activity;

import android.view.View;

class CancelPayForChipsClickListener implements View.OnClickListener {
    final PayForPublicChipsActivity activity;

    CancelPayForChipsClickListener(PayForPublicChipsActivity payForPublicChipsActivity) {
        activity = payForPublicChipsActivity;
    }

    @Override
    public void onClick(View v) {
        // 0 is RESULT_CANCELED, so the caller sees the screen as cancelled.
        activity.setResult(0);
        activity.finish();
    }
}
