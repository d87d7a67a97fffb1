package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

import httpclient.HttpClient;
import httpmodel.RequestParams;
import httprequest.HttpConstants;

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
			ProgressDialog progressDialog = ProgressDialog.show(activity, "",
					"正在报名", false, false);
			HttpClient httpClient = new HttpClient();
			httpClient.setClientName("shop_client_android");
			RequestParams params = new RequestParams();
			params.put("key", BaseApplication.getLoginKey());
			params.put("cart_id", this.activity.goodsId+"|"+this.activity.pageState);
			params.put("child_id", this.activity.childId);
			params.put("ifcart", "0");
			httpClient.request(HttpConstants.HttpMethod.POST,
					"http://www.shop.example/m/index.php?act=member_buy&op=buy_step1",
					params, new PublicChipsItemBuyCallback(this,
							progressDialog));
		}
	}

}
