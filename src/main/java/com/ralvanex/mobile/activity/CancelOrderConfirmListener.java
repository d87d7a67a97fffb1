package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

import http.HttpClient;
import httpdata.RequestParams;
import httpbase.HttpConstants;

class CancelOrderConfirmListener implements android.view.View.OnClickListener {
    final CancelOrderClickListener cancelClick;

    CancelOrderConfirmListener(CancelOrderClickListener cancelClick) {
        this.cancelClick = cancelClick;
    }

    @Override
    public void onClick(View v) {
	    this.cancelClick.activity.progressDialog = ProgressDialog.show(this.cancelClick.activity, "", "正在取消", false, false);
	    HttpClient hc = new HttpClient();
	    hc.setClientId("mall_client_android");
	    RequestParams rp = new RequestParams();
	    rp.addParameter("key", BaseApplication.getLoginKey());
	    rp.addParameter("order_id", this.cancelClick.activity.orderId);
	    hc.send(HttpConstants.HttpMethod.POST, "http://www.mall.example/m/index.php?act=member_order&op=order_cancel", rp, new CancelOrderCallback(this));
    }
}
