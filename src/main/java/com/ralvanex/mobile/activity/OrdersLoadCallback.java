/*
 * Handles the reply to a load-more request. On a valid reply it appends the next page of orders to
 * the fragment's list, rebuilds the adapter, stops the list's indicators and keeps the scroll
 * position at the old end. A reply whose code is not 200, or that has no data or has an error
 * field, is ignored. A login flag of "0" raises a dialog saying the account logged in on another
 * device.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.RalvanexOrder;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.order.RalvanexOrderAdapter;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

import java.util.ArrayList;

class OrdersLoadCallback extends RequestCallBack<String> {

	final OrdersFragment fragment;

	OrdersLoadCallback(OrdersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// Stops both list indicators so that no spinner stays visible after a failed request, then
		// shows a toast asking the user to try again later.
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		Toast.makeText(fragment.getActivity(), "暂时无法加载订单,请稍后再试.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		String result = arg0.result;
		if (200 != JsonUtils.parseCode(result)) {
			return;
		}

		if ("0".equals(JsonUtils.parseLogin(result))) {
			new AlertDialogBuilder(this.fragment.getActivity())
					.build()
					.setMessage("您的账号已在别的设备登录，请重新登录")
					.setPositiveButton("登录", new OrdersLoginListener(this))
					.setNegativeButton("取消", new OrdersCancelListener(this))
					.setCancelable(true).show();

		} else {
			String datas = JsonUtils.parseDatas(result);
			if (datas == null) {
				return;
			}
			if (JsonUtils.parseError(result) != null) {
				return;
			}
			try {
				JSONObject jsonObject = JSON.parseObject(datas);
				@SuppressWarnings("unchecked")
				ArrayList<RalvanexOrder> orders = (ArrayList<RalvanexOrder>) JSON
						.parseArray(jsonObject.getString("order_list"),
								RalvanexOrder.class);
				int pos = 0;
				if (orders != null) {
					// pos is taken before appending, so it points at the last previously shown
					// row. With 10 orders held and 10 new ones, pos is 9 and the list is left at
					// row 9 of the 20.
					pos = fragment.orders.size() - 1;
					fragment.orders.addAll(orders);
				}
				fragment.adapter = new RalvanexOrderAdapter(fragment.getActivity(),
						fragment.orders);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.adapter.notifyDataSetChanged();
				fragment.listView.stopRefresh();
				fragment.listView.stopLoadMore();
				fragment.listView.setRefreshTime("刚刚");
				if (JsonUtils.parseHasMore(result)) {
					fragment.page++;
					fragment.listView.setPullLoadEnable(true);
				} else {
					fragment.listView.setPullLoadEnable(false);
				}
				fragment.listView.setSelection(pos);
			} catch (Exception e) {
			}
		}
	}

}
