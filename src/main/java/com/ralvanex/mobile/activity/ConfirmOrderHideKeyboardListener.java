/*
 * Looks up the InputMethodManager through the clicked view's Context and asks it to hide the
 * keyboard for that view's application window token.
 */
package com.ralvanex.mobile.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Cancel button of the pay-password dialog. It only hides the soft keyboard if the input method is
 * active, and no order is submitted.
 */
class ConfirmOrderHideKeyboardListener implements View.OnClickListener {
    /**
     * Stored but never read by onClick.
     */
    final ConfirmOrderClickListener confirmClick;

    ConfirmOrderHideKeyboardListener(ConfirmOrderClickListener confirmClick) {
        this.confirmClick = confirmClick;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            // Flag 0 hides the keyboard however it was shown.
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
