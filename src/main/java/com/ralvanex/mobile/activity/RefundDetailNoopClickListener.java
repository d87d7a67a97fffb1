/*
 * Click handler bound to the refund detail screen; its onClick body is empty, so a click runs no
 * code.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class RefundDetailNoopClickListener implements View.OnClickListener {

    final RefundDetailActivity activity;

    RefundDetailNoopClickListener(RefundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
