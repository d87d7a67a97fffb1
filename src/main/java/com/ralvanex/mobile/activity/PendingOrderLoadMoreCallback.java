/*
 * Appends the next page of pending orders to PendingOrderListFragment when a load-more request
 * answers. A network failure stops both list indicators and shows a retry toast. A logged-out
 * reply opens the re-login dialog. Non-200 codes, missing data and error replies are dropped
 * silently.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.RalvanexOrder;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.network.JsonUtils;
import app.order.RalvanexOrderAdapter;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

class PendingOrderLoadMoreCallback extends RequestCallBack<String> {

    final PendingOrderListFragment fragment;

    PendingOrderLoadMoreCallback(PendingOrderListFragment frag) {
	this.fragment = frag;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        // Stopping both indicators ends the list's loading state, whichever of the two gestures
        // started the request.
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        Toast.makeText(fragment.getActivity(), "暂时无法加载订单,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {

	String result = response.result;

	int code = JsonUtils.parseCode(result);

	if (code != 200) {

	} else {

	    String hasLogin = JsonUtils.parseLogin(result);

	    if ("0".equals(hasLogin)) {
		// 重新登录
		new AlertDialogBuilder(fragment.getActivity()).build().setMessage("您的账号已在别的设备登录，请重新登录").setPositiveButton("登录", new PendingOrderReloginListener(this))
			.setNegativeButton("取消", new PendingOrderCancelListener(this)).setCancelable(true).show();

		return;
	    }

	    String json = JsonUtils.parseDatas(result);

	    // Missing data or an error field ends handling here, so the list, adapter and page stay as
	    // they were.
	    if (json == null) {
		return;
	    } else {
		if (JsonUtils.parseError(result) != null) {
		    return;
		} else {
		    // extract data
		    try {
			ArrayList<RalvanexOrder> temp = (ArrayList<RalvanexOrder>) JSON.parseArray(JSON.parseObject(json).getString("order_list"),
				RalvanexOrder.class);

			int size = 0;
			if (temp != null) {
			    // Index of the last existing row, e.g. 20 rows give 19; setSelection uses it so
			    // the view sits at the join of old and new rows.
			    size = fragment.orders.size() - 1;
			    fragment.orders.addAll(temp);
			}

			// A fresh adapter wraps the same growing list on every reply.
			fragment.adapter = new RalvanexOrderAdapter(fragment.getActivity(), fragment.orders);

			fragment.listView.setAdapter(fragment.adapter);
			fragment.adapter.notifyDataSetChanged();

			fragment.listView.stopRefresh();
			fragment.listView.stopLoadMore();
			fragment.listView.setRefreshTime("刚刚");

			// page only moves forward when more data exists, so the next onLoadMore requests the
			// page after this one.
			if (JsonUtils.parseHasMore(result)) {
			    fragment.page += 1;
			    fragment.listView.setPullLoadEnable(true);
			} else
			    fragment.listView.setPullLoadEnable(false);

			fragment.listView.setSelection(size);

		    } catch (final Exception e) {

		    }
		}

	    }

	}

    }

}
