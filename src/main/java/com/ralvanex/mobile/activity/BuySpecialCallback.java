/*
 * Handles the reply to the special-sale buy step posted by BuyClickListener and dismisses the
 * given progress dialog. It then checks status code, login flag, data presence and error message
 * in that order, as AddToCartCallback does. When all pass, the data is parsed as a PayOrder and
 * passed with the cart_id string to PayForSpecialActivity. A failed step or a parse exception ends
 * in the same retry-later toast.
 */
package com.ralvanex.mobile.activity;

import java.net.HttpURLConnection;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.PayOrder;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class BuySpecialCallback extends RequestCallBack<String> {
	private final ProgressDialog dialog;

	final BuyClickListener host;

	BuySpecialCallback(BuyClickListener listener, ProgressDialog dialog) {
		this.host = listener;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(HttpException error, String message) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		Toast.makeText(host.activity,
				"暂时无法参加特卖,请稍后再试.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		String response = responseInfo.result;
		int code = JsonUtils.parseCode(response);
		if (code != HttpURLConnection.HTTP_OK) {
			Toast.makeText(host.activity, "暂时无法参加特卖,请稍后再试.",
					Toast.LENGTH_LONG).show();
		} else {
			String hasLogin = JsonUtils.parseLogin(response);
			// A login flag of "0" shows the re-login dialog, whose buttons are
			// SpecialLoginClickListener and SpecialCancelClickListener.
			if ("0".equals(hasLogin)) {
				new AlertDialogBuilder(host.activity)
						.build()
						.setMessage("您的账号已在别的设备登录，请重新登录")
						.setPositiveButton("登录",
								new SpecialLoginClickListener(this))
						.setNegativeButton("取消",
								new SpecialCancelClickListener(this))
						.setCancelable(true).show();
			} else {
				String datas = JsonUtils.parseDatas(response);
				if (datas == null) {
					Toast.makeText(host.activity, "暂时无法参加特卖,请稍后再试.",
							Toast.LENGTH_LONG).show();
				} else {
					String errorMessage = JsonUtils.parseError(response);
					if (errorMessage != null) {
						Toast.makeText(host.activity, errorMessage,
								Toast.LENGTH_LONG).show();
					} else {
						try {
							// A parse exception is caught below and a null result is checked next;
							// both end in the failure toast.
							PayOrder order = JSON.parseObject(datas, PayOrder.class);
							if (order == null) {
								Toast.makeText(host.activity, "暂时无法参加特卖,请稍后再试.",
										Toast.LENGTH_LONG).show();
							} else {
								// The cart_id extra is rebuilt from the activity's current goodsId
								// and quantity in the same "id|quantity" form that
								// BuyClickListener posted. It matches the posted value only if
								// those fields did not change while the request was in flight.
								host.activity.startActivity(new Intent(
										host.activity, PayForSpecialActivity.class).putExtra("order", order)
										.putExtra("cart_id",
												host.activity.goodsId + "|"
														+ host.activity.quantity));
							}
						} catch (Exception e) {
							Toast.makeText(host.activity, "暂时无法参加特卖,请稍后再试.",
									Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
	}
}
