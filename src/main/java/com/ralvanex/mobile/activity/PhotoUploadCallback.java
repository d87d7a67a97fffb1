/*
 * Reports the result of a TopicActivity photo upload. Both outcomes first dismiss the activity's
 * progress dialog if it is showing. A failure, a non-200 code, missing data or an error reply
 * shows the same retry message, each with its own OK listener. A logged-out reply offers a login,
 * and only a reply with data and no error shows the success message.
 */
package com.ralvanex.mobile.activity;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class PhotoUploadCallback extends RequestCallBack<String> {

    final TopicActivity activity;

    PhotoUploadCallback(TopicActivity act) {
	this.activity = act;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
	if (activity.progressDialog != null) {
	    if (activity.progressDialog.isShowing()) {
		activity.progressDialog.dismiss();
	    }
	}

	new AlertDialogBuilder(activity).build().setMessage("暂时无法上传照片,请稍后再试.").setNegativeButton("确定", new UploadFailedOkListener(this)).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
	if (activity.progressDialog != null) {
	    if (activity.progressDialog.isShowing()) {
		activity.progressDialog.dismiss();
	    }
	}

	String result = response.result;

	int code = JsonUtils.parseCode(result);

	if (code != 200) {
	    new AlertDialogBuilder(activity).build().setMessage("暂时无法上传照片,请稍后再试.").setNegativeButton("确定", new UploadErrorOkListener(this)).show();
	} else {

	    String hasLogin = JsonUtils.parseLogin(result);

	    // The login flag is checked before the data, so a logged-out reply never reaches the
	    // success or failure messages.
	    if ("0".equals(hasLogin)) {
		new AlertDialogBuilder(activity).build().setMessage("您的账号已在别的设备登录，请重新登录").setPositiveButton("登录", new UploadReloginClickListener(this))
			.setNegativeButton("取消", new UploadReloginCancelListener(this)).setCancelable(true).show();

		return;
	    }

	    String json = JsonUtils.parseDatas(result);

	    // A reply without data counts as a failed upload even though its code was 200.
	    if (json == null) {
		new AlertDialogBuilder(activity).build().setMessage("暂时无法上传照片,请稍后再试.").setNegativeButton("确定", new UploadNoUrlOkListener(this)).show();
	    } else {
		if (JsonUtils.parseError(result) != null) {
		    new AlertDialogBuilder(activity).build().setMessage("暂时无法上传照片,请稍后再试.").setNegativeButton("确定", new UploadInvalidResponseOkListener(this)).show();
		} else {
		    new AlertDialogBuilder(activity).build().setMessage("上传照片成功").setNegativeButton("确定", new UploadSuccessOkListener(this)).show();
		}

	    }

	}
    }

}
