/*
 * Handles the server reply to a feedback submission sent by FeedbackSubmitClickListener, and
 * reaches the feedback activity through it. Both outcomes first dismiss the loading dialog the
 * listener opened. Success needs a JSON code of 200, non-null datas and no error field; it shows a
 * thanks toast and closes the feedback screen. Unlike the send-code reply, the value of datas is
 * never checked.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class FeedbackSubmitCallback extends RequestCallBack<String> {
	final FeedbackSubmitClickListener submitClick;

	FeedbackSubmitCallback(FeedbackSubmitClickListener submitClick) {
		this.submitClick = submitClick;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		if (submitClick.activity.loadingDialog != null
				&& submitClick.activity.loadingDialog.isShowing()) {
			submitClick.activity.loadingDialog.dismiss();
		}
		Toast.makeText(submitClick.activity, "暂时无法反馈，请稍后再试",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		if (submitClick.activity.loadingDialog != null
				&& submitClick.activity.loadingDialog.isShowing()) {
			submitClick.activity.loadingDialog.dismiss();
		}
		String result = response.result;
		if (JsonUtils.parseCode(result) != 200) {
			Toast.makeText(submitClick.activity, "暂时无法反馈，请稍后再试",
					Toast.LENGTH_LONG).show();
		} else {
			String datas = JsonUtils.parseDatas(result);
			if (datas == null) {
				Toast.makeText(submitClick.activity, "暂时无法反馈，请稍后再试",
						Toast.LENGTH_LONG).show();
			} else {
				String error = JsonUtils.parseError(result);
				// A server error text is shown as-is in a toast, and the screen stays open with
				// the entered text.
				if (error != null) {
					Toast.makeText(submitClick.activity, error,
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(submitClick.activity, "提交成功，谢谢您的建议",
							Toast.LENGTH_LONG).show();
					submitClick.activity.finish();
				}
			}
		}
	}

}
