/*
 * Routes link loads inside the refund web view. Detail links (containing op=view) open
 * RefundDetailActivity and set the activity's loadedFlag. Return and refund list links are
 * reloaded in place with the login key appended. Everything else goes to WebErrorViewClient. When
 * a page finishes while loadedFlag is set, the web view steps back one entry and clears the flag.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.WebErrorViewClient;

class RefundWebViewClient extends WebErrorViewClient {

    final RefundActivity activity;

    RefundWebViewClient(RefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean flag = true;
        // The op=view test comes first, so a URL that also contains act=member_return takes the
        // detail branch.
        if (url.contains("op=view")) {
            // False lets the web view also load the detail URL in place; onPageFinished later
            // undoes that with goBack.
            flag = false;
            Intent intent = new Intent(activity, RefundDetailActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
            activity.loadedFlag = true;
        } else if (url.contains("act=member_return")) {
            // The method returns true here, so the web view skips the original URL and loads this
            // keyed copy instead.
            url = url + "&key="
                    + BaseApplication.getLoginKey();
            activity.webView.loadUrl(url);
        }
        else if(url.contains("act=member_refund")){
            url = url + "&key="
                    + BaseApplication.getLoginKey();
            activity.webView.loadUrl(url);
        }else {
            flag = super.shouldOverrideUrlLoading(view, url);
        }
        return flag;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The flag survives only one finished page; that load steps back once and the flag is
        // reset.
        if (activity.loadedFlag) {
            activity.webView.goBack();
            activity.loadedFlag = false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
