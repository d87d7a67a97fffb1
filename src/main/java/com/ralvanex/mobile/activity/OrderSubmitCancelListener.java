/*
 * Negative-button listener for PaySnCallback's re-login dialog; its click handler has an empty
 * body and changes nothing.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class OrderSubmitCancelListener implements View.OnClickListener {

    final PaySnCallback handler;

    OrderSubmitCancelListener(PaySnCallback handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

    }
}
