// Stand-in for the pull-to-refresh library's PullToRefreshWebView (served only as an apklib): its
// refreshable view is the app's ProgressWebView, built with this view's XML attributes.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.ralvanex.mobile.widget.ProgressWebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        return new ProgressWebView(context, attrs);
    }
}
