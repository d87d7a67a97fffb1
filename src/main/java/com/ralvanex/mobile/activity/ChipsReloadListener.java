package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;

class ChipsReloadListener implements ProgressWebView.OnErrorListener {
    final MyPublicChipsActivity  activity;

    ChipsReloadListener(MyPublicChipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        this.activity.webView.loadUrl("http://www.mall.example/web_/index.php?act=member_crowd&op=my_crowd&key="+ BaseApplication.getLoginKey());
    }
}
