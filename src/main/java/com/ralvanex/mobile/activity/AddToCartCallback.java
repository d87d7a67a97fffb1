/*
 * Handles the reply to the add-to-cart POST that BuyClickListener sends: it closes the progress
 * dialog it was given, then picks one outcome from the JSON reply. The reply is checked in a fixed
 * order: status code, then login flag, then whether data is present, then an error message. Only a
 * reply that passes all four reaches the success steps. Those steps show the success dialog,
 * broadcast the cart update and reveal the activity's cart marker.
 */
package com.ralvanex.mobile.activity;

import java.net.HttpURLConnection;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class AddToCartCallback extends RequestCallBack<String> {
	private final ProgressDialog dialog;

	final BuyClickListener host;

	AddToCartCallback(BuyClickListener listener, ProgressDialog dialog) {
		this.host = listener;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(HttpException error, String message) {
		// The dialog is dismissed first on both paths so no spinner stays up behind the toast. The
		// null and isShowing checks cover a dialog that is already closed.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		Toast.makeText(host.activity,
				"暂时无法添加购物车,请稍后再试.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		String response = responseInfo.result;
		int code = JsonUtils.parseCode(response);
		if (code != HttpURLConnection.HTTP_OK) {
			Toast.makeText(host.activity, "暂时无法添加购物车,请稍后再试.",
					Toast.LENGTH_LONG).show();
		} else {
			String hasLogin = JsonUtils.parseLogin(response);
			// A login flag of "0" means the session is no longer valid, so a dialog offers login
			// or cancel instead of reporting any add result.
			if ("0".equals(hasLogin)) {
				new AlertDialogBuilder(host.activity)
						.build()
						.setMessage("您的账号已在别的设备登录，请重新登录")
						.setPositiveButton("登录",
								new AddToCartLoginListener(this))
						.setNegativeButton("取消",
								new AddToCartCancelListener(this))
						.setCancelable(true).show();
			} else {
				String datas = JsonUtils.parseDatas(response);
				if (datas == null) {
					Toast.makeText(host.activity,
							"暂时无法添加购物车,请稍后再试.", Toast.LENGTH_LONG).show();
				} else {
					String errorMessage = JsonUtils.parseError(response);
					if (errorMessage != null) {
						Toast.makeText(host.activity, errorMessage,
								Toast.LENGTH_LONG).show();
					} else {
						try {
							new AlertDialogBuilder(host.activity)
									.build()
									.setMessage(
											"添加成功,您可以继续添加,也可以前往购物车支付")
									.setCancelable(true).show();
							// The broadcast carries show=true, and GoodsCartClickListener sends
							// the same action with show=false once the cart is opened.
							Intent intent = new Intent();
							intent.setAction("android.intent.action.ralvanex_update").putExtra(
									"show", true);
							host.activity.sendBroadcast(intent);
							host.activity.carIndexView.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							Toast.makeText(host.activity, "暂时无法添加购物车,请稍后再试.",
									Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
	}
}
