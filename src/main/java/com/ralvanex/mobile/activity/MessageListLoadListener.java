package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;

class MessageListLoadListener implements ProgressWebView.OnErrorListener {

  final MessageListActivity activity;

  MessageListLoadListener(MessageListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError() {
    activity.webView.loadUrl("http://www.mall.example/web_/index.php?act=member_message&op=message&key="
							 + BaseApplication.getLoginKey());
  }

}
