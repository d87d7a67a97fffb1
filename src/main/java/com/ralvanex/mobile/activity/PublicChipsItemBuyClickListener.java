/*
 * Starts a sign-up for the item shown in PublicChipsItemBuyActivity. With an empty login key the
 * user is sent to LoginActivity. Otherwise a progress dialog is shown and a POST goes to the
 * buy-step-1 endpoint with cart_id built as goodsId|pageState and ifcart 0, and
 * PublicChipsItemBuyCallback handles the reply.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class PublicChipsItemBuyClickListener implements View.OnClickListener {

	final PublicChipsItemBuyActivity activity;

	PublicChipsItemBuyClickListener(PublicChipsItemBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("".equals(BaseApplication.getLoginKey())) {
			this.activity.startActivity(new Intent(this.activity,
					LoginActivity.class));
		} else {
			// The dialog cannot be cancelled by the user, so it stays until the callback dismisses
			// it on success or failure.
			ProgressDialog progressDialog = ProgressDialog.show(activity, "",
					"正在报名", false, false);
			HttpUtils httpClient = new HttpUtils();
			httpClient.configUserAgent("shop_client_android");
			RequestParams params = new RequestParams();
			params.addBodyParameter("key", BaseApplication.getLoginKey());
			params.addBodyParameter("cart_id", this.activity.goodsId+"|"+this.activity.pageState);
			params.addBodyParameter("child_id", this.activity.childId);
			params.addBodyParameter("ifcart", "0");
			httpClient.send(HttpMethod.POST,
					ApiUrls.buyStep1Url,
					params, new PublicChipsItemBuyCallback(this,
							progressDialog));
		}
	}

}
