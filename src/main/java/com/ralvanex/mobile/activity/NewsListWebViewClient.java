/*
 * WebView client for the news list that opens article links in NewsContentActivity while keeping
 * the list page in place. It uses the activity's isLoaded flag to undo the in-WebView navigation
 * once that load finishes.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.WebErrorViewClient;

class NewsListWebViewClient extends WebErrorViewClient {
    final NewsListActivity activity;

    NewsListWebViewClient(NewsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView wv, String url) {
        // 新闻详情在单独的页面打开，列表页加载完成后返回
        boolean result = false;
        // result stays false here, so the WebView also loads the article. isLoaded marks that load
        // so onPageFinished can step back from it.
        if (url.contains("act=cms&op=show")) {
            this.activity.startActivity(new Intent(this.activity, NewsContentActivity.class).putExtra("url", url));
            this.activity.isLoaded = true;
        } else {
            result = super.shouldOverrideUrlLoading(wv, url);
        }
        return result;
    }

    @Override
    public void onPageFinished(WebView v, String url) {
        super.onPageFinished(v, url);
        // Going back drops the article from the list's history, and clearing the flag keeps later
        // page loads untouched.
        if (this.activity.isLoaded) {
            this.activity.webView.goBack();
            this.activity.isLoaded = false;
        }
    }
}
