/*
 * Handles the server reply to a refund submission from OrderRefundActivity. It dismisses the
 * progress dialog, then looks at the login flag, data and error text. Each failure path shows a
 * toast and resets the activity's picPaths to an empty string. A login flag of "0" opens a
 * re-login dialog built with RefundLoginRedirectListener and RefundCancelListener. Success means
 * the data parses to the integer 1; the handler then returns RESULT_OK to the caller and finishes.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import app.network.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class RefundSubmitResponseHandler extends RequestCallBack<String> {
	final OrderRefundActivity activity;

	RefundSubmitResponseHandler(OrderRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException e, String s) {
		if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Toast.makeText(activity, "提交失败", Toast.LENGTH_LONG).show();
        activity.picPaths = "";
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		String rsp = response.result;
		if (JsonUtils.parseCode(rsp) != 200) {
			Toast.makeText(activity, "提交失败", Toast.LENGTH_LONG).show();
            activity.picPaths = "";
		}
		String logined = JsonUtils.parseLogin(rsp);
		if ("0".equals(logined)) {
            activity.picPaths = "";
			AlertDialogBuilder builder = new AlertDialogBuilder(activity);
			builder.build().setMessage("您的账号已在别的设备登录，请重新登录").setPositiveButton("登录", new RefundLoginRedirectListener(this)).setNegativeButton("取消", new RefundCancelListener(this)).setCancelable(true)
					.show();
			return;
		}
		String data = JsonUtils.parseDatas(rsp);
		if (null == data) {
			Toast.makeText(activity, "提交失败", Toast.LENGTH_LONG).show();
            activity.picPaths = "";
			return;
		}
		String error = JsonUtils.parseError(rsp);
		if (null != error) {
			Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            activity.picPaths = "";
			return;
		}
		try {
			// Integer.valueOf throws on text such as 1.0, and the catch treats that as a failed
			// submit. Only exactly 1 succeeds, so 0 or 2 also fail.
			int ret = Integer.valueOf(data);
			if (ret == 1) {
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				Toast.makeText(activity, "提交失败", Toast.LENGTH_LONG).show();
                activity.picPaths = "";
			}
		} catch (Exception e) {
			Toast.makeText(activity, "提交失败", Toast.LENGTH_LONG).show();
            activity.picPaths = "";
		}
	}
}
