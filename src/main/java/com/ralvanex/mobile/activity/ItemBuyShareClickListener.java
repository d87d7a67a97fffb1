/*
 * Builds a plain-text ACTION_SEND intent from the activity's webView and wraps it in a chooser, so
 * the target app is chosen on every share.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

/**
 * Shares the page shown through Android's own share sheet: its title as the subject and its URL
 * as the text.
 */
class ItemBuyShareClickListener implements View.OnClickListener {

    final PublicChipsItemBuyActivity activity;

    ItemBuyShareClickListener(PublicChipsItemBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Before any page has loaded, WebView returns a null title and URL, and these extras are
        // then null.
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.webView.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, activity.webView.getUrl());
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
