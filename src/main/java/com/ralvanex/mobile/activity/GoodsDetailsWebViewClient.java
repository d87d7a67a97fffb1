/*
 * Keeps the activity's progressDialog field pointing at the dialog for the current page. A fresh
 * dialog is shown on each page start and dismissed on finish.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

/**
 * Shows a cancelable loading dialog while a page loads, like StoreGoodListWebViewClient. Links
 * load in place.
 */
class GoodsDetailsWebViewClient extends WebErrorViewClient {

    final GoodsDetailsActivity activity;

    GoodsDetailsWebViewClient(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The final argument lets back cancel the dialog, which leaves the page loading.
        activity.progressDialog = ProgressDialog.show(activity, "", "正在加载", false, true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Guards against a finish that arrives before any start has set the field.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
