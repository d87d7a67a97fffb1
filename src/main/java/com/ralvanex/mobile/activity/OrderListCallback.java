/*
 * Handles the reply to an order page request from OrderHistoryActivity by adding the returned
 * orders to the activity's list and rebuilding the list adapter. The reply ends early with no
 * message when its code is not 200, its data is missing, an error is present or its JSON cannot be
 * parsed. A login value of "0" shows a re-login dialog instead. On success both the refresh and
 * load-more indicators stop, pageIndex moves forward when more pages exist, and the list scrolls
 * to the last order held before the page arrived.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.Order;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import java.util.ArrayList;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;
import app.order.OrderListAdapter;

/*加载下一页并追加到已有列表*/
class OrderListCallback extends RequestCallBack<String> {

	final OrderHistoryActivity activity;
	
	OrderListCallback(OrderHistoryActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failure leaves the list as it was, ends the loading and says so.
	 */
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		Toast.makeText(activity, "暂时无法加载订单,请稍后再试.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		int previousSize = 0;
		String result = arg0.result;
		int code = JsonUtils.parseCode(result);
		if (code != 200) {
			return;
		}

		String hasLogout = JsonUtils.parseLogin(result);
		if ("0".equals(hasLogout)) {
			new AlertDialogBuilder(activity).build().setMessage("您的账号已在别的设备登录，请重新登录")
					.setPositiveButton("登录", new OrderListLoginListener(this))
					.setNegativeButton("取消", new OrderListCancelListener(this)).setCancelable(true).show();
			return;
		}
		String datas = JsonUtils.parseDatas(result);
		if (datas == null) {
			return;
		}

		String error = JsonUtils.parseError(result);
		if (error != null) {
			return;
		}
		try {
			JSONObject jsonObject = JSON.parseObject(datas);
			ArrayList<Order> temp = (ArrayList<Order>) JSON.parseArray(jsonObject.getString("order_list"),Order.class);
			if (temp != null) {
				// This is the position of the last order held before appending, and the list
				// scrolls there afterwards; with 10 orders already loaded, it scrolls to index 9.
				previousSize = activity.orders.size() - 1;
				activity.orders.addAll(temp);
			}
			activity.adapter = new OrderListAdapter(activity.orders,activity,activity.progressDialog);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.listView.setRefreshTime("刚刚");
			// pageIndex advances only when the server reports more pages, and load-more stays
			// enabled only in that case.
			if (JsonUtils.parseHasMore(result)) {
				activity.pageIndex++;
				activity.listView.setPullLoadEnable(true);
			} else {
				activity.listView.setPullLoadEnable(false);
			}
			activity.listView.setSelection(previousSize);
		} catch (Exception e) {
			return;
		}
	}
}
