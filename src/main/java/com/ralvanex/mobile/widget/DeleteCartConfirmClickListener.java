/*
 * Starts the delete request for the goods of the CartGoodsView. It stores a progress dialog on the
 * view, posts the login key and cart id, and lets DeleteCartCallback handle the reply.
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

class DeleteCartConfirmClickListener implements View.OnClickListener {
	final DeleteCartClickListener deleteClick;
	private final Context context;

	DeleteCartConfirmClickListener(DeleteCartClickListener deleteClick,
			Context context) {
		this.deleteClick = deleteClick;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// Kept on the view rather than in a local variable, because DeleteCartCallback dismisses
		// it through the view.
		deleteClick.view.progressDialog = ProgressDialog.show(context, "",
				"正在删除", false, false);
		HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("cart_id", deleteClick.view.goods.getCart_id()
				+ "");
		client.send(HttpMethod.POST, ApiUrls.deleteCartUrl, params,
				new DeleteCartCallback(this, context));
	}
}
