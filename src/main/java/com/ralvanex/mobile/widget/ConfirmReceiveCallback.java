/*
 * Handles the server reply to a confirm-receipt request and always closes the progress dialog
 * first. It then shows a failure toast or a relogin dialog, or on success marks the order as
 * received. That update reaches the OrderStoreView through ConfirmReceiveClickListener and its
 * ReceiveGoodsClickListener.
 */
package com.ralvanex.mobile.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import java.net.HttpURLConnection;
import app.network.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class ConfirmReceiveCallback extends RequestCallBack<String> {

	private final ProgressDialog progressDialog;
	final ConfirmReceiveClickListener confirmClick;
	private final Context context;

	ConfirmReceiveCallback(ConfirmReceiveClickListener confirmClick,
			ProgressDialog progressDialog, Context context) {
		this.confirmClick = confirmClick;
		this.progressDialog = progressDialog;
		this.context = context;
	}

	// request failed
	@Override
	public void onFailure(HttpException e, String s) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		Toast.makeText(context, "暂时无法确认收货,请稍后再试.", Toast.LENGTH_LONG).show();
	}

	// request succeeded
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		String result = responseInfo.result;
		// The checks run in this order: a code other than HTTP 200, a login value of "0" leading
		// to the relogin dialog, missing datas, then a server error text. Only when all of them
		// pass is the receipt shown as done.
		if (JsonUtils.parseCode(result) != HttpURLConnection.HTTP_OK) {
			Toast.makeText(context, "暂时无法确认收货,请稍后再试.", Toast.LENGTH_LONG)
					.show();
		} else if ("0".equals(JsonUtils.parseLogin(result))) {
			new AlertDialogBuilder(context).build()
					.setMessage("您的账号已在别的设备登录，请重新登录")
					.setPositiveButton("登录",
							new ReceiveReloginClickListener(this, context))
					.setNegativeButton("取消",
							new ReceiveReloginCancelClickListener(this))
					.setCancelable(true).show();
		} else {
			String datas = JsonUtils.parseDatas(result);
			if (datas == null) {
				Toast.makeText(context, "暂时无法确认收货,请稍后再试.", Toast.LENGTH_LONG)
						.show();
			} else {
				String error = JsonUtils.parseError(result);
				if (error != null) {
					Toast.makeText(context, error, Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(context, "收货成功.", Toast.LENGTH_LONG).show();
					// The order view is changed in place rather than reloaded, so its state text
					// reads as received and its receive button disappears at once.
					confirmClick.receiveClick.storeView.stateText
							.setText("已收货");
					confirmClick.receiveClick.storeView.receiveButton
							.setVisibility(View.GONE);
				}
			}
		}
	}
}
