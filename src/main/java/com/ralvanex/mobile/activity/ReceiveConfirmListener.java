package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

import http.HttpClient;
import httpdata.RequestParams;
import httpbase.HttpConstants;

class ReceiveConfirmListener implements android.view.View.OnClickListener {
    final ReceiveConfirmClickListener receiveClick;

    ReceiveConfirmListener(ReceiveConfirmClickListener receiveClick) {
        this.receiveClick = receiveClick;
    }

    @Override
    public void onClick(View v) {
        this.receiveClick.activity.progressDialog = ProgressDialog.show(this.receiveClick.activity, "", "正在确定", false, false);
        HttpClient hc = new HttpClient();
        hc.setClientId("mall_client_android");
        RequestParams rp = new RequestParams();
        rp.addParameter("key", BaseApplication.getLoginKey());
        rp.addParameter("order_id", this.receiveClick.activity.orderId);
        hc.send(HttpConstants.HttpMethod.POST, "http://www.mall.example/m/index.php?act=member_order&op=order_receive", rp, new ReceiveConfirmCallback(this));
    }
}
