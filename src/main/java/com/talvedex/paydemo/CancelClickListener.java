/*
 * Click handler for the dialog's cancel button that keeps the prepay callback but does nothing on
 * click.
 */
package com.talvedex.paydemo;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PrepayCallback owner;

    CancelClickListener(PrepayCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
