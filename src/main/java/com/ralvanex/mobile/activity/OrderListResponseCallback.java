/*
 * Handles the server reply to OrderListFragment's order request. A login flag of "0" shows a
 * re-login dialog in place of any update. Otherwise the order_list array replaces the fragment's
 * orders instead of being appended. A new adapter is then installed, the refresh and load-more
 * indicators stop, and the has-more flag sets pull-to-load. A failed request is ignored.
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

class OrderListResponseCallback extends RequestCallBack<String> {
    final OrderListFragment fragment;

    OrderListResponseCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String json = responseInfo.result;
        if (JsonUtils.parseCode(json) == 200) {
            if ("0".equals(JsonUtils.parseLogin(json))) {
                new AlertDialogBuilder(this.fragment.getActivity()).build().setMessage("您的账号已在别的设备登录，请重新登录").setPositiveButton("登录", new OrderListResponseLoginListener(this)).setNegativeButton("取消", new OrderListResponseCancelListener(this)).setCancelable(true).show();
                return;
            }
            String datas = JsonUtils.parseDatas(json);
            if (datas != null && JsonUtils.parseError(json) == null) {
                try {
                    JSONObject object = JSON.parseObject(datas);
                    // The whole list is replaced with this reply's orders instead of adding to it.
                    this.fragment.orders = (ArrayList) JSON.parseArray(object.getString("order_list"), RalvanexOrder.class);
                    this.fragment.adapter = new RalvanexOrderAdapter(this.fragment.getActivity(), this.fragment.orders);
                    this.fragment.listView.setAdapter(this.fragment.adapter);
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.listView.stopRefresh();
                    this.fragment.listView.stopLoadMore();
                    this.fragment.listView.setRefreshTime("刚刚");
                    // When more data exists, the page counter advances and pull-to-load is
                    // enabled, and the early return skips the disable below.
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

    /**
     * Failures change nothing here, and the refresh and load-more indicators are left as they are.
     */
    @Override
    public void onFailure(HttpException httpException, String msg) {
    }
}
