/*
 * Links a WebView's page loads to PredepositLogFragment's progressDialog field: a dialog is
 * created when a page starts and dismissed when it finishes.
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
class PredepositLogWebViewClient extends WebErrorViewClient {

    final PredepositLogFragment fragment;

    PredepositLogWebViewClient(PredepositLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // getActivity() supplies the Context, so the fragment must be attached when a page starts.
        // Each start overwrites the field, and onPageFinished dismisses whichever dialog it holds
        // then.
        fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "", "正在加载", false, true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
    }
}
