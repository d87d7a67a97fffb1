/*
 * Reloads the about page's stored URL into its web view whenever the progress web view reports a
 * load error.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.ProgressWebView;

class AboutContentLoadListener implements ProgressWebView.OnErrorListener {

  final AboutContentActivity activity;

  AboutContentLoadListener(AboutContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError() {
    activity.webView.loadUrl(activity.url);
  }

}
