/*
 * Recovers the refund detail page after a web view load error by reloading the URL the activity
 * was started with. For shop URLs, as judged by RefundDetailActivity.isShopUrl, the current login
 * key is appended first.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;

//重新加载
class RefundDetailReloadListener implements ProgressWebView.OnErrorListener {

    final RefundDetailActivity activity;

    RefundDetailReloadListener(RefundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        Intent intent = activity.getIntent();
        String url = intent.getStringExtra("url");
        if (RefundDetailActivity.isShopUrl(url)) {
            // Joined with '&', so a URL like 'x?a=1' becomes 'x?a=1&key=' followed by the login
            // key.
            url = url + "&key="
                    + BaseApplication.getLoginKey();
        }
        activity.webView.loadUrl(url);
    }
}
