/*
 * Click handler that opens the main frame activity, closes the payment result screen, and selects
 * the first tab.
 */
package com.ralvanex.mobile.wxapi;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.MainFrameActivity;

class PayOkHomeListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    PayOkHomeListener(WXPayEntryActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        //导航到首页
        Intent intent = new Intent(activity, MainFrameActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // Runs after finish() and reaches the tab host through a static field, so that field must
        // already be set when the button is clicked.
        MainFrameActivity.tabHost.setCurrentTab(0);
    }
}
