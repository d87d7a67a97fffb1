/*
 * No button of the cancel-order dialog; its handler is empty, so the order is left as it is.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class CancelOrderNoListener implements android.view.View.OnClickListener {
    final CancelOrderClickListener  cancelClick;

    CancelOrderNoListener(CancelOrderClickListener cancelClick) {
        this.cancelClick = cancelClick;
    }

    @Override
    public void onClick(View v) {
    }
}
