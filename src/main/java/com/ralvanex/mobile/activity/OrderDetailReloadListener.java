/*
 * Error handler for OrderDetailActivity's ProgressWebView that reloads the order page.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class OrderDetailReloadListener implements ProgressWebView.OnErrorListener {
    final OrderDetailActivity activity;

    OrderDetailReloadListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // The URL is rebuilt on each retry from showOrderUrl, then &order_id= with the activity's
        // orderId (for example 7), then &key= with the current login key.
        this.activity.webView.loadUrl(ApiUrls.showOrderUrl + "&order_id="+activity.orderId+"&key="+ BaseApplication.getLoginKey());
    }
}
