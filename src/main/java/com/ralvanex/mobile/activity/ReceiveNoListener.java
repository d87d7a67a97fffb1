/*
 * No button of the receive-order dialog; its handler is empty, so the order is left unconfirmed.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ReceiveNoListener implements android.view.View.OnClickListener {
    final ReceiveConfirmClickListener  receiveClick;

    ReceiveNoListener(ReceiveConfirmClickListener receiveClick) {
        this.receiveClick = receiveClick;
    }

    @Override
    public void onClick(View v) {
    }
}
