/*
 * Sends the confirm-receipt POST for the order of the related OrderStoreView, with the login key
 * and order id, and hands the reply to ConfirmReceiveCallback.
 */
package com.ralvanex.mobile.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class ConfirmReceiveClickListener implements View.OnClickListener {
	final ReceiveGoodsClickListener receiveClick;
	private final Context context;

	ConfirmReceiveClickListener(ReceiveGoodsClickListener receiveClick,
			Context context) {
		this.receiveClick = receiveClick;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// This non-cancelable dialog stays up until the callback dismisses it, on success or on
		// failure.
		final ProgressDialog progressDialog = ProgressDialog.show(context, "",
				"正在确定", false, false);
		HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("order_id", receiveClick.storeView.store.getOrder_id());
		client.send(HttpMethod.POST,
				ApiUrls.receiveOrderUrl, params,
				new ConfirmReceiveCallback(this, progressDialog, context));
	}

}
