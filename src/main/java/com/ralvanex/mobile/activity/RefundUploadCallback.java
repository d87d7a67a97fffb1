/*
 * Handles the reply to one image upload for OrderRefundActivity and works with the activity's
 * RefundUploadListener to step through the selected images. selectedNumber marks the image being
 * uploaded. It advances after a failed request or a successful upload, and then the uploader's
 * onFailure or onSuccess is called. Each returned picpath is added to picPaths after a comma.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class RefundUploadCallback extends RequestCallBack<String> {

	final OrderRefundActivity activity;
	private final OrderRefundActivity.RefundUploadListener uploader;

	RefundUploadCallback(OrderRefundActivity activity,
			OrderRefundActivity.RefundUploadListener uploader) {
		this.activity = activity;
		this.uploader = uploader;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// A toast is shown only when the failed image is the last one, judged against
		// images.size() - 1; with 3 images, only selectedNumber 2 shows it.
		if(activity.selectedNumber == activity.images.size() -1) {
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "暂时无法上传图片,请稍后再试.", Toast.LENGTH_LONG)
				.show();
			}
		}
		activity.selectedNumber++;
		uploader.onFailure();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		String result = arg0.result;
		// On these early returns selectedNumber does not advance and the uploader is not called.
		int code = JsonUtils.parseCode(result);
		if (code != 200) {
			Toast.makeText(activity, "暂时无法上传图片,请稍后再试.",
					Toast.LENGTH_LONG).show();
			return;
		}

		String hasLogout = JsonUtils.parseLogin(result);
		if ("0".equals(hasLogout)) {
			activity.picPaths = "";
			new AlertDialogBuilder(activity).build().setMessage("您的账号已在别的设备登录，请重新登录")
					.setPositiveButton("登录", new RefundUploadLoginListener(this))
					.setNegativeButton("取消", new RefundUploadCancelListener(this)).setCancelable(true)
					.show();
			return;
		}
		String datas = JsonUtils.parseDatas(result);
		if (datas == null) {
			Toast.makeText(activity, "暂时无法上传图片,请稍后再试.",
					Toast.LENGTH_LONG).show();
			return;
		}

		String error = JsonUtils.parseError(result);
		if (error != null) {
			Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
		} else {
			JSONObject jsonObject = JSON.parseObject(datas);
			String picPath = jsonObject.getString("picpath");
			// Two uploads add ",a,b" to whatever picPaths already held, so each path is preceded
			// by a comma.
			activity.picPaths = activity.picPaths + "," + picPath;
			activity.selectedNumber++;
			uploader.onSuccess();
		}
	}

}
