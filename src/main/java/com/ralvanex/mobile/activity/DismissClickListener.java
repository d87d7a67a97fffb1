package com.ralvanex.mobile.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final PayChipsPayCallback handler;

    DismissClickListener(PayChipsPayCallback handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

    }
}
