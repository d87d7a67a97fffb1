/*
 * Handles the reply to the sign-up request sent by PublicChipsItemBuyClickListener, dismissing the
 * progress dialog first on every outcome. A non-200 code, missing data or an unparsable order
 * shows a generic try-later toast. An error field is shown as it is, and a login flag of "0"
 * raises a re-login dialog. A valid PayOrder opens PayForPublicChipsActivity.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.PayOrder;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class PublicChipsItemBuyCallback extends RequestCallBack<String> {

	final PublicChipsItemBuyClickListener parent;
	private final ProgressDialog dialog;

	PublicChipsItemBuyCallback(PublicChipsItemBuyClickListener parent,
			ProgressDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// The dialog reference may be null or already dismissed, so it is dismissed only when it
		// is present and still showing.
		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}
		Toast.makeText(parent.activity, "暂时无法参加众筹,请稍后再试.",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}
		String result = arg0.result;
		if (200 != JsonUtils.parseCode(result)) {
			Toast.makeText(parent.activity, "暂时无法参加众筹,请稍后再试.",
					Toast.LENGTH_LONG).show();
			return;
		}
		if ("0".equals(JsonUtils.parseLogin(result))) {
			new AlertDialogBuilder(parent.activity)
					.build()
					.setMessage("您的账号已在别的设备登录，请重新登录")
					.setPositiveButton("登录",
							new PublicChipsItemBuyLoginListener(this))
					.setNegativeButton("取消",
							new PublicChipsItemBuyCancelListener(this))
					.setCancelable(true).show();

		} else {
			String datas = JsonUtils.parseDatas(result);
			if (datas == null) {
				Toast.makeText(parent.activity, "暂时无法参加众筹,请稍后再试.",
						Toast.LENGTH_LONG).show();
			} else {
				String error = JsonUtils.parseError(result);
				if (error != null) {
					Toast.makeText(parent.activity, error, Toast.LENGTH_LONG)
							.show();
				} else {
					try {
						PayOrder order = JSON.parseObject(datas, PayOrder.class);
						if (order == null) {
							Toast.makeText(parent.activity, "暂时无法参加众筹,请稍后再试.",
									Toast.LENGTH_LONG).show();
						} else {
							// The order, the same goodsId|pageState cart_id that was posted, and
							// the child id are handed on to the payment screen. putExtra accepts
							// the order because PayOrder is Serializable or Parcelable.
							parent.activity.startActivity(new Intent(parent.activity,
									PayForPublicChipsActivity.class)
									.putExtra("order", order).putExtra(
											"cart_id", parent.activity.goodsId+"|"+parent.activity.pageState)
									.putExtra("child_id",
											parent.activity.childId));
						}
					} catch (Exception e) {
						// Any exception while parsing the order or starting the activity falls
						// back to the generic toast.
						Toast.makeText(parent.activity, "暂时无法参加众筹,请稍后再试.",
								Toast.LENGTH_LONG).show();
					}
				}

			}
		}

	}
}
