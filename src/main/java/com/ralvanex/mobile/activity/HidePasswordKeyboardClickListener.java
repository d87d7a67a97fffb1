/*
 * Cancel-button handler for the payment-password dialog. It hides the soft keyboard from the
 * clicked view's window, but only when the input method manager reports it is active, and it sends
 * no request.
 */
package com.ralvanex.mobile.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HidePasswordKeyboardClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    final SubmitPayOrderClickListener owner;

    HidePasswordKeyboardClickListener(SubmitPayOrderClickListener owner) {
        this.owner = owner;
    }
}
