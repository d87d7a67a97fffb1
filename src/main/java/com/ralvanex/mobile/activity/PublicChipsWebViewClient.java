/*
 * WebView client for MyPublicChipsActivity that turns payment links into a native pay call. It
 * also uses the activity's loading flag to step back once a page finishes.
 */
package com.ralvanex.mobile.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

class PublicChipsWebViewClient extends WebErrorViewClient {
    final MyPublicChipsActivity  activity;

    PublicChipsWebViewClient(MyPublicChipsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView wv, String url) {
        boolean result = false;
        // Text after the first pay_sn= is the serial, so ...pay_sn=8800 gives 8800, which is
        // handed to activity.pay; any exception is swallowed.
        if (url.contains("pay_sn=")) {
            try {
                String paySn = url.split("pay_sn=")[1];
                this.activity.pay(paySn);
            } catch (Exception e) {
            }
            // True is returned even if the pay call threw, so the WebView never loads a pay_sn
            // link.
            result = true;
        } else {
            result = super.shouldOverrideUrlLoading(wv, url);
        }
        return result;
    }

    @Override
    public void onPageFinished(WebView v, String url) {
        super.onPageFinished(v, url);
        // When loading is set, the finished page is popped with goBack and the flag is cleared so
        // that this happens once.
        if (this.activity.loading) {
            this.activity.webView.goBack();
            this.activity.loading = false;
        }
    }

    @Override
    public void onPageStarted(WebView v, String url, Bitmap favicon) {
        super.onPageStarted(v, url, favicon);
    }
}
