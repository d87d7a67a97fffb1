/*
 * Handles the reply to the refund submission of OrderRefundActivity. Both outcomes dismiss the
 * progress dialog if it is showing. Only a reply with code 200, no login value of "0", no error
 * and data that parses as the integer 1 sets RESULT_OK and finishes the activity. Every other
 * path, including a failed request, clears picPaths and keeps the activity open.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class RefundSubmitCallback extends RequestCallBack<String> {

	final OrderRefundActivity activity;

	RefundSubmitCallback(OrderRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Toast.makeText(activity, "提交失败" , Toast.LENGTH_LONG).show();
		// picPaths is cleared on each failed path, so image paths gathered for this attempt do not
		// carry into the next one.
		activity.picPaths = "";
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		String result = arg0.result;
		int code = JsonUtils.parseCode(result);
		if (code != 200) {
			Toast.makeText(activity, "提交失败" , Toast.LENGTH_LONG).show();
			activity.picPaths = "";
			return;
		}

		String hasLogout = JsonUtils.parseLogin(result);
		if ("0".equals(hasLogout)) {
			activity.picPaths = "";
			new AlertDialogBuilder(activity).build().setMessage("您的账号已在别的设备登录，请重新登录")
					.setPositiveButton("登录", new RefundSubmitLoginListener(this))
					.setNegativeButton("取消", new RefundSubmitCancelListener(this)).setCancelable(true).show();
			return;
		}
		String datas = JsonUtils.parseDatas(result);
		if (datas == null) {
			Toast.makeText(activity, "提交失败" , Toast.LENGTH_LONG).show();
			activity.picPaths = "";
			return;
		}

		String error = JsonUtils.parseError(result);
		if (error != null) {
			Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
			activity.picPaths = "";
		} else {
			try {
				// datas must be a bare number here: "1" succeeds, "0" shows a failure toast, and
				// text such as "ok" throws and lands in the catch.
				int flag = Integer.valueOf(datas);
				if(flag == 1) {
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				} else {
					Toast.makeText(activity, "提交失败", Toast.LENGTH_LONG).show();
					activity.picPaths = "";
				}
			} catch(Exception e) {
				Toast.makeText(activity, "提交失败" , Toast.LENGTH_LONG).show();
				activity.picPaths = "";
			}
		}
	}

}
