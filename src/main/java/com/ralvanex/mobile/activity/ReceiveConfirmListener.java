/*
 * Posts the receive-order request for the order on OrderDetailActivity and hands the reply to
 * ReceiveConfirmCallback.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class ReceiveConfirmListener implements android.view.View.OnClickListener {
    final ReceiveConfirmClickListener receiveClick;

    ReceiveConfirmListener(ReceiveConfirmClickListener receiveClick) {
        this.receiveClick = receiveClick;
    }

    @Override
    public void onClick(View v) {
        // The progress dialog is saved on the activity because the callback, not this listener,
        // dismisses it; the user cannot cancel it.
        this.receiveClick.activity.progressDialog = ProgressDialog.show(this.receiveClick.activity, "", "正在确定", false, false);
        HttpUtils httpClient = new HttpUtils();
        httpClient.configUserAgent("mall_client_android");
        RequestParams rp = new RequestParams();
        // The body matches the cancel request: the session key plus orderId, sent to
        // receiveOrderUrl with the app's user agent.
        rp.addBodyParameter("key", BaseApplication.getLoginKey());
        rp.addBodyParameter("order_id", this.receiveClick.activity.orderId);
        httpClient.send(HttpMethod.POST, ApiUrls.receiveOrderUrl, rp, new ReceiveConfirmCallback(this));
    }
}
