/*
 * Handles the reply to a refresh request from OrderHistoryActivity by replacing, rather than
 * extending, the activity's order list and rebuilding its adapter. The reply is checked for code
 * 200, a login value of "0" (which shows a re-login dialog), missing data and an error, in that
 * order. Any of these ends handling without a message. A failed request or a parse exception
 * leaves the list and its indicators as they were.
 */
package com.ralvanex.mobile.activity;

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

/*刷新列表*/
class OrderRefreshCallback extends RequestCallBack<String> {

	final OrderHistoryActivity activity;

	OrderRefreshCallback(OrderHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		String result = arg0.result;
		int code = JsonUtils.parseCode(result);
		if (code != 200) {
			return;
		}

		String hasLogout = JsonUtils.parseLogin(result);
		if ("0".equals(hasLogout)) {
			new AlertDialogBuilder(activity).build().setMessage("您的账号已在别的设备登录，请重新登录")
					.setPositiveButton("登录", new OrderRefreshLoginListener(this))
					.setNegativeButton("取消", new OrderRefreshCancelListener(this)).setCancelable(true).show();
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
			// The parsed list becomes activity.orders itself, so a later page load appends to this
			// list.
			activity.orders = (ArrayList<Order>) JSON.parseArray(jsonObject.getString("order_list"),Order.class);
			activity.adapter = new OrderListAdapter(activity.orders,activity,activity.progressDialog);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.listView.setRefreshTime("刚刚");
			// The paging rule matches page loading: when more pages exist, pageIndex advances and
			// load-more stays on.
			if (JsonUtils.parseHasMore(result)) {
				activity.pageIndex++;
				activity.listView.setPullLoadEnable(true);
			} else {
				activity.listView.setPullLoadEnable(false);
			}
		} catch (Exception e) {
			return;
		}
	}
}
