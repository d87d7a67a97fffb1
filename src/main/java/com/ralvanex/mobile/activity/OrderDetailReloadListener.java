package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;

class OrderDetailReloadListener implements ProgressWebView.OnErrorListener {
    final OrderDetailActivity activity;

    OrderDetailReloadListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        this.activity.webView.loadUrl("http://www.mall.example/web_/index.php?act=member_order&op=show_order&order_id="+activity.orderId+"&key="+ BaseApplication.getLoginKey());
    }
}
