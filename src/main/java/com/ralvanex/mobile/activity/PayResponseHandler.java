/*
 * Handles the server reply to a payment request from PayActivity. It dismisses the progress
 * dialog, then checks the status code, login flag, data and error text in that order. On these
 * failures it only shows a toast and keeps the screen open. A data value of exactly "1" moves to
 * PayOKActivity. Any other data is read as JSON whose nested data object becomes a PayInfo, and
 * that PayInfo decides whether an outside payment screen opens.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.PayInfo;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import com.talvedex.paydemo.PayWeiXinActivity;
import app.network.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class PayResponseHandler extends RequestCallBack<String> {
	final PayActivity activity;

	PayResponseHandler(PayActivity activity) {
		this.activity = activity;
	}

	/**
	 * Unlike the order-creation handler, a failed request here leaves PayActivity open.
	 */
	@Override
	public void onFailure(HttpException e, String msg) {
		if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Toast.makeText(activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		String rsp = response.result;
		if (JsonUtils.parseCode(rsp) != 200) {
			Toast.makeText(activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
			return;
		}
		String logined = JsonUtils.parseLogin(rsp);
		if ("0".equals(logined)) {
			AlertDialogBuilder builder = new AlertDialogBuilder(activity);
			builder.build().setMessage("您的账号已在别的设备登录，请重新登录").setPositiveButton("登录", new PayLoginRedirectListener(this)).setNegativeButton("取消", new PayCancelDialogListener(this)).setCancelable(true)
					.show();
			return;
		}
		String data = JsonUtils.parseDatas(rsp);
		if (null == data) {
			Toast.makeText(activity, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
			return;
		}
		String error = JsonUtils.parseError(rsp);
		if (null != error) {
			Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
			return;
		}
		// This compares the raw data string, so only the exact text 1 takes this path; anything
		// else goes on to JSON parsing.
		if ("1".equals(data)) {
			activity.startActivity(new Intent(activity, PayOKActivity.class).putExtra("text", "支付成功"));
			activity.finish();
			return;
		}
		// The data string must hold an object with its own data key. JSON.parseObject returns the
		// outer object, and getObject maps the inner one to PayInfo.
		JSONObject json = JSON.parseObject(data);
		PayInfo info = json.getObject("data", PayInfo.class);
		// Only a positive amount starts an outside payment screen. payType 1 opens PayDemoActivity
		// and 2 opens PayWeiXinActivity, while any other value just finishes. An amount of 0, or none,
		// leaves the screen open. The original amount string is passed on, not the parsed float.
		Float price = info.getOrder_amount() == null ? 0f : Float.valueOf(info.getOrder_amount());
		if (price > 0) {// 支付宝或者微信
			if (activity.payType == 1) {
				activity.startActivity(new Intent(activity, PayDemoActivity.class).putExtra("paysn", info.getPay_sn()).putExtra("name", info.getSubject())
						.putExtra("amount", info.getOrder_amount()));
			} else if (activity.payType == 2) {
				activity.startActivity(new Intent(activity, PayWeiXinActivity.class).putExtra("paysn", info.getPay_sn()).putExtra("name", info.getSubject())
						.putExtra("amount", info.getOrder_amount()));
			}
			activity.finish();
		}
	}
}
