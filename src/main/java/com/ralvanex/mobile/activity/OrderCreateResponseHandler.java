/*
 * Handles the server reply to an order-creation request for PayActivity and fills that activity's
 * price, balance, address and goods views from the returned PayOrder. Both callbacks first dismiss
 * the activity's progress dialog if it is showing. A reply must pass four checks in turn: status
 * code 200, the login flag, a non-null data section and no error text. A failed code, data or
 * error check shows a toast and closes the activity. A login flag of "0" instead opens a dialog
 * whose buttons use OrderLoginRedirectListener and OrderCancelListener. The parsed payOrder and
 * addressId are stored on the activity itself.
 */
package com.ralvanex.mobile.activity;

import android.text.Html;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.PayOrder;
import com.ralvanex.mobile.data.ShoppingCarGoods;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import com.ralvanex.mobile.widget.CartGoodsView;

import java.text.DecimalFormat;
import app.network.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class OrderCreateResponseHandler extends RequestCallBack<String> {
	final PayActivity activity;

	OrderCreateResponseHandler(PayActivity activity) {
		this.activity = activity;
	}

	/**
	 * A transport failure closes the screen right after the toast, and no retry is made.
	 */
	@Override
	public void onFailure(HttpException e, String msg) {
		if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Toast.makeText(activity, "暂时无法生成订单,请稍后再试.", Toast.LENGTH_LONG).show();
		activity.finish();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		String rsp = response.result;
		if (JsonUtils.parseCode(rsp) != 200) {
			Toast.makeText(activity, "暂时无法生成订单,请稍后再试.", Toast.LENGTH_LONG).show();
			activity.finish();
			return;
		}
		String logined = JsonUtils.parseLogin(rsp);
		if ("0".equals(logined)) {
			AlertDialogBuilder builder = new AlertDialogBuilder(activity);
			builder.build().setMessage("您的账号已在别的设备登录，请重新登录").setPositiveButton("登录", new OrderLoginRedirectListener(this)).setNegativeButton("取消", new OrderCancelListener(this)).setCancelable(true)
					.show();
			return;
		}
		// Data is checked before the error text, so a reply that has an error but no data shows
		// the generic toast rather than the server's message.
		String data = JsonUtils.parseDatas(rsp);
		if (null == data) {
			Toast.makeText(activity, "暂时无法生成订单,请稍后再试.", Toast.LENGTH_LONG).show();
			activity.finish();
			return;
		}
		String error = JsonUtils.parseError(rsp);
		if (null != error) {
			Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
			activity.finish();
			return;
		}
		try {
			// Any exception from here on lands in the catch, which toasts and closes the screen.
			// That includes a parse failure and a null goods list reaching the loop below.
			activity.payOrder = JSON.parseObject(data, PayOrder.class);

			DecimalFormat df = new DecimalFormat("0.00");
			// The payable total is goods total minus the promotion amount plus shipping. For
			// example, 100 - 10 + 8 shows as ￥98.00 under the 0.00 pattern.
			activity.totalView.setText("￥" + df.format(activity.payOrder.getStore_goods_total() - activity.payOrder.getStore_mansong_rule() + activity.payOrder.getYunfei()));
			activity.amountView.setText(Html.fromHtml("<font color=\"#C02A2A\">￥" + df.format(activity.payOrder.getStore_goods_total()) + "</font>"));
			activity.shipmentView.setText(Html.fromHtml("<font color=\"#C02A2A\">￥" + df.format(activity.payOrder.getYunfei()) + "</font>"));
			activity.promotionsView.setText(Html.fromHtml("<font color=\"#C02A2A\">-￥" + df.format(activity.payOrder.getStore_mansong_rule()) + "</font>"));
			activity.loveView.setText(Html.fromHtml("<font color=\"#C02A2A\">" + activity.payOrder.getAixin() + "</font>"));

			// A zero balance disables both the checkbox and its row and shows the amount in grey.
			// The amount is appended by float string conversion, so zero prints as 0.0.
			if (activity.payOrder.getAvailable_pd_amount() == 0f) {
				activity.predepositCheckBox.setEnabled(false);
				activity.predepositLayout.setEnabled(false);
				activity.predepositView.setText(Html.fromHtml("使用预存款余额支付： <font color=\"#999999\">￥" + activity.payOrder.getAvailable_pd_amount() + "</font>"));
			} else {
				activity.predepositView.setText(Html.fromHtml("使用预存款余额支付： <font color=\"#C02A2A\">￥" + activity.payOrder.getAvailable_pd_amount() + "</font>"));
			}
			if (activity.payOrder.getAvailable_rcb_amount() == 0f) {
				activity.balanceCheckBox.setEnabled(false);
				activity.balanceLayout.setEnabled(false);
				activity.balanceView.setText(Html.fromHtml("使用充值卡余额支付： <font color=\"#999999\">￥" + activity.payOrder.getAvailable_rcb_amount() + "</font>"));
			} else {
				activity.balanceView.setText(Html.fromHtml("使用充值卡余额支付： <font color=\"#C02A2A\">￥" + activity.payOrder.getAvailable_rcb_amount() + "</font>"));
			}
			// Without address info, the name and phone views and addressId keep whatever they held
			// before.
			if (null != activity.payOrder.getAddress_info()) {
				activity.addressName.setText(activity.payOrder.getAddress_info().getTrue_name());
				activity.addressPhone.setText(activity.payOrder.getAddress_info().getMob_phone());
				activity.addressId = activity.payOrder.getAddress_info().getAddress_id();
			}

			// Each goods entry becomes a CartGoodsView with its controls hidden and is appended to
			// goodsLayout in list order; goodsLayout is not cleared first.
			for (ShoppingCarGoods object : activity.payOrder.getGoodslist()) {
				CartGoodsView itemView = new CartGoodsView(activity, null, object, null, null, null, new OrderCreateSelectionListener(this), new OrderCreateTotalListener(this));
				itemView.hideControls(true);
				activity.goodsLayout.addView(itemView);
			}
		} catch (Exception e) {
			Toast.makeText(activity, "暂时无法生成订单,请稍后再试.", Toast.LENGTH_LONG).show();
			activity.finish();
		}
	}
}
