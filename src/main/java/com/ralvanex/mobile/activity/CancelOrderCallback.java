/*
 * Handles the server reply to an order cancel request and reaches the activity through
 * CancelOrderConfirmListener's cancelClick. Both outcomes first dismiss the progress dialog if it
 * is showing. The reply is checked for code, login, data and error in that order. Only a reply
 * with code 200, no login value of "0", some data and no error counts as success, which sets
 * RESULT_OK and closes the activity.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

class CancelOrderCallback extends RequestCallBack<String> {

	final CancelOrderConfirmListener parent;

	CancelOrderCallback(CancelOrderConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		if (parent.cancelClick.activity.progressDialog != null && parent.cancelClick.activity.progressDialog.isShowing()) {
			parent.cancelClick.activity.progressDialog.dismiss();
		}
		Toast.makeText(parent.cancelClick.activity, "暂时无法取消订单,请稍后再试.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		if (parent.cancelClick.activity.progressDialog != null && parent.cancelClick.activity.progressDialog.isShowing()) {
			parent.cancelClick.activity.progressDialog.dismiss();
		}
		String result = arg0.result;
		int code = JsonUtils.parseCode(result);
		if (code != 200) {
			Toast.makeText(parent.cancelClick.activity, "暂时无法取消订单,请稍后再试.", Toast.LENGTH_LONG).show();
			return;
		}

		// A login value of "0" shows a re-login dialog in place of any result, and the activity
		// stays open.
		String hasLogout = JsonUtils.parseLogin(result);
		if ("0".equals(hasLogout)) {
			new AlertDialogBuilder(parent.cancelClick.activity).build().setMessage("您的账号已在别的设备登录，请重新登录")
					.setPositiveButton("登录", new CancelOrderLoginListener(this))
					.setNegativeButton("取消", new CancelOrderCancelListener(this)).setCancelable(true).show();
			return;
		}
		String datas = JsonUtils.parseDatas(result);
		if (datas == null) {
			Toast.makeText(parent.cancelClick.activity, "暂时无法取消订单,请稍后再试.", Toast.LENGTH_LONG).show();
			return;
		}

		// Even when data is present, a server error message is shown as it came, and the activity
		// stays open.
		String error = JsonUtils.parseError(result);
		if (error != null) {
			Toast.makeText(parent.cancelClick.activity, error, Toast.LENGTH_LONG).show();
			
		} else {
			Toast.makeText(parent.cancelClick.activity, "取消成功.", Toast.LENGTH_LONG).show();
			parent.cancelClick.activity.setResult(Activity.RESULT_OK);
			parent.cancelClick.activity.finish();
		}
	}

}
