/*
 * Error handler for MyPublicChipsActivity's ProgressWebView that reloads the crowd page.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class ChipsReloadListener implements ProgressWebView.OnErrorListener {
    final MyPublicChipsActivity  activity;

    ChipsReloadListener(MyPublicChipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // The current login key is appended directly to ApiUrls.myCrowdUrl, so each retry uses the
        // key in effect at the time of the error.
        this.activity.webView.loadUrl(ApiUrls.myCrowdUrl+ BaseApplication.getLoginKey());
    }
}
