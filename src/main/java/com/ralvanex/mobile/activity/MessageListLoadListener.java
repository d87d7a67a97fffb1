/*
 * On a web view load error, reloads the message list page, whose URL is the message URL with the
 * current login key appended.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

class MessageListLoadListener implements ProgressWebView.OnErrorListener {

  final MessageListActivity activity;

  MessageListLoadListener(MessageListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError() {
    activity.webView.loadUrl(ApiUrls.messageUrl
							 + BaseApplication.getLoginKey());
  }

}
