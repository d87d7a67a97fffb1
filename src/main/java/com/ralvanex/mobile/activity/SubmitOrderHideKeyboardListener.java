/*
 * Click handler built with a SubmitOrderClickListener that hides the soft keyboard for the clicked
 * view's window.
 */
package com.ralvanex.mobile.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SubmitOrderHideKeyboardListener implements View.OnClickListener {

    final SubmitOrderClickListener handler;

    SubmitOrderHideKeyboardListener(SubmitOrderClickListener handler) {

        this.handler = handler;
    }

    @Override
    public void onClick(View view) {

        InputMethodManager m = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // isActive() with no argument checks whether any input method is active, and flag 0 asks
        // for the keyboard to be hidden without conditions.
        if (m.isActive()) {

            m.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }
}
