/*
 * Handles the reply to the first-page request sent by OrdersFragment.refreshOrders. A valid reply
 * replaces the fragment's order list, rebuilds its adapter and enables load-more when more pages
 * exist. A non-200 code, missing data or an error field leaves the list unchanged, and a login
 * flag of "0" raises the re-login dialog.
 */
package com.ralvanex.mobile.activity;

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

class OrdersRefreshCallback extends RequestCallBack<String> {

	final OrdersFragment fragment;

	OrdersRefreshCallback(OrdersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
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
					.setPositiveButton("登录", new RefreshLoginListener(this))
					.setNegativeButton("取消", new RefreshCancelListener(this))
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
				// The fresh list assigned here is the one OrdersLoadCallback later appends to, so
				// a refresh drops all previously loaded pages.
				fragment.orders = (ArrayList<RalvanexOrder>) JSON.parseArray(
						jsonObject.getString("order_list"), RalvanexOrder.class);
				fragment.adapter = new RalvanexOrderAdapter(
						this.fragment.getActivity(), fragment.orders);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.adapter.notifyDataSetChanged();
				fragment.listView.stopRefresh();
				fragment.listView.stopLoadMore();
				// 设置更新时间
				fragment.listView.setRefreshTime("刚刚");
				if (JsonUtils.parseHasMore(result)) {
					// refreshOrders set page to 1, so a reply with more data moves it to 2, the
					// page the next load-more will request.
					fragment.page++;
					fragment.listView.setPullLoadEnable(true);
				} else {
					fragment.listView.setPullLoadEnable(false);
				}
			} catch (Exception e) {
			}
		}

	}

}
