package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class FeedbackSubmitCallback extends RequestCallBack<String> {
	final FeedbackSubmitClickListener outer;

	FeedbackSubmitCallback(FeedbackSubmitClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		if (outer.activity.loadingDialog != null
				&& outer.activity.loadingDialog.isShowing()) {
			outer.activity.loadingDialog.dismiss();
		}
		Toast.makeText(outer.activity, "暂时无法反馈，请稍后再试",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		if (outer.activity.loadingDialog != null
				&& outer.activity.loadingDialog.isShowing()) {
			outer.activity.loadingDialog.dismiss();
		}
		String result = response.result;
		if (JsonUtils.parseCode(result) != 200) {
			Toast.makeText(outer.activity, "暂时无法反馈，请稍后再试",
					Toast.LENGTH_LONG).show();
		} else {
			String datas = JsonUtils.parseDatas(result);
			if (datas == null) {
				Toast.makeText(outer.activity, "暂时无法反馈，请稍后再试",
						Toast.LENGTH_LONG).show();
			} else {
				String error = JsonUtils.parseError(result);
				if (error != null) {
					Toast.makeText(outer.activity, error,
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(outer.activity, "提交成功，谢谢您的建议",
							Toast.LENGTH_LONG).show();
					outer.activity.finish();
				}
			}
		}
	}

}
