/*
 * Back-button handler for the registration screen: a click finishes that activity and returns to
 * the screen that launched it.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

//返回操作
class RegisterBackClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterBackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
