/*
 * Confirmation handler that posts the cancel-order request for the order shown in
 * OrderDetailActivity and passes the reply to CancelOrderCallback.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class CancelOrderConfirmListener implements android.view.View.OnClickListener {
    final CancelOrderClickListener cancelClick;

    CancelOrderConfirmListener(CancelOrderClickListener cancelClick) {
        this.cancelClick = cancelClick;
    }

    @Override
    public void onClick(View v) {
	    // The dialog is stored on the activity so that the callback can dismiss it, and the user
	    // cannot cancel it while the request runs.
	    this.cancelClick.activity.progressDialog = ProgressDialog.show(this.cancelClick.activity, "", "正在取消", false, false);
	    HttpUtils httpClient = new HttpUtils();
	    httpClient.configUserAgent("mall_client_android");
	    RequestParams rp = new RequestParams();
	    // The body carries the session key from BaseApplication and the activity's orderId.
	    rp.addBodyParameter("key", BaseApplication.getLoginKey());
	    rp.addBodyParameter("order_id", this.cancelClick.activity.orderId);
	    httpClient.send(HttpMethod.POST, ApiUrls.cancelOrderUrl, rp, new CancelOrderCallback(this));
    }
}
