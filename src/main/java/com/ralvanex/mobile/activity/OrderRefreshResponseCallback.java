/*
 * Handles the server reply to a full reload of OrderStateListFragment's orders. Both outcomes
 * first dismiss the fragment's loading dialog if one is set. On success the order_group_list array
 * replaces the existing orders, and a new adapter is installed. The indicators then stop, and the
 * page counter and pull-to-load follow the has-more flag. A login flag of "0" shows a re-login
 * dialog instead.
 */
package com.ralvanex.mobile.activity;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.RalvanexOrder;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.order.RalvanexOrderAdapter;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

import java.util.ArrayList;

class OrderRefreshResponseCallback extends RequestCallBack<String> {
    final OrderStateListFragment fragment;

    OrderRefreshResponseCallback(OrderStateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The dialog is dismissed before any checks, so it closes even when the reply is rejected
        // or parsing throws.
        if (this.fragment.loadingDialog != null) {
            this.fragment.loadingDialog.dismiss();
        }
        String json = responseInfo.result;
        if (JsonUtils.parseCode(json) == 200) {
            if ("0".equals(JsonUtils.parseLogin(json))) {
                new AlertDialogBuilder(this.fragment.getActivity()).build().setMessage("您的账号已在别的设备登录，请重新登录").setPositiveButton("登录", new OrderRefreshResponseLoginListener(this)).setNegativeButton("取消", new OrderRefreshResponseCancelListener(this)).setCancelable(true).show();
                return;
            }
            String datas = JsonUtils.parseDatas(json);
            if (datas != null && JsonUtils.parseError(json) == null) {
                try {
                    // This replaces the list, whereas LoadMoreResponseCallback appends to the same
                    // orders list and advances the same page counter.
                    this.fragment.orders = (ArrayList) JSON.parseArray(JSON.parseObject(datas).getString("order_group_list"), RalvanexOrder.class);
                    this.fragment.adapter = new RalvanexOrderAdapter(this.fragment.getActivity(), this.fragment.orders);
                    this.fragment.listView.setAdapter(this.fragment.adapter);
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.listView.stopRefresh();
                    this.fragment.listView.stopLoadMore();
                    this.fragment.listView.setRefreshTime("刚刚");
                    if (JsonUtils.parseHasMore(json)) {
                        this.fragment.page++;
                        this.fragment.listView.setPullLoadEnable(true);
                        return;
                    }
                    this.fragment.listView.setPullLoadEnable(false);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onFailure(HttpException httpException, String msg) {
        // On failure only the dialog is dismissed; the orders and list indicators are left
        // unchanged.
        if (this.fragment.loadingDialog != null) {
            this.fragment.loadingDialog.dismiss();
        }
    }
}
