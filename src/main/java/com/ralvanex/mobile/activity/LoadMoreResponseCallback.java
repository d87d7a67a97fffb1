/*
 * Handles the server reply to a request for the next page of orders for OrderStateListFragment. A
 * reply with code 200 and a login flag of "0" shows a re-login dialog, wired to
 * LoadMoreLoginListener and LoadMoreCancelListener, and leaves the list untouched. Otherwise the
 * order_group_list array is appended to the fragment's orders, and a new adapter is installed. The
 * refresh and load-more indicators are stopped, and the fragment's page counter and pull-to-load
 * state follow the has-more flag. A failed request stops the indicators and shows a toast.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.RalvanexOrder;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.order.RalvanexOrderAdapter;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

import java.util.ArrayList;

class LoadMoreResponseCallback extends RequestCallBack<String> {
    final OrderStateListFragment fragment;

    LoadMoreResponseCallback(OrderStateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        int selection = 0;
        String json = responseInfo.result;
        if (JsonUtils.parseCode(json) == 200) {
            if ("0".equals(JsonUtils.parseLogin(json))) {
                new AlertDialogBuilder(this.fragment.getActivity()).build().setMessage("您的账号已在别的设备登录，请重新登录").setPositiveButton("登录", new LoadMoreLoginListener(this)).setNegativeButton("取消", new LoadMoreCancelListener(this)).setCancelable(true).show();
                return;
            }
            String datas = JsonUtils.parseDatas(json);
            // A reply needs both a data payload and no error field; a reply that fails either
            // check changes nothing, and the indicators are not stopped here.
            if (datas != null && JsonUtils.parseError(json) == null) {
                try {
                    // A null parse leaves selection at 0, so the list is still rebuilt but jumps to
                    // the top.
                    ArrayList nextPage = (ArrayList) JSON.parseArray(JSON.parseObject(datas).getString("order_group_list"), RalvanexOrder.class);
                    if (nextPage != null) {
                        // keep the list scrolled to the last item shown before this page
                        selection = this.fragment.orders.size() - 1;
                        this.fragment.orders.addAll(nextPage);
                    }
                    // A new adapter is built over the grown list on every page instead of reusing
                    // the earlier one.
                    this.fragment.adapter = new RalvanexOrderAdapter(this.fragment.getActivity(), this.fragment.orders);
                    this.fragment.listView.setAdapter(this.fragment.adapter);
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.listView.stopRefresh();
                    this.fragment.listView.stopLoadMore();
                    this.fragment.listView.setRefreshTime("刚刚");
                    // The page counter advances only when the server reports more data, and
                    // pull-to-load stays enabled only in that case.
                    if (JsonUtils.parseHasMore(json)) {
                        this.fragment.page++;
                        this.fragment.listView.setPullLoadEnable(true);
                    } else {
                        this.fragment.listView.setPullLoadEnable(false);
                    }
                    // Example: 5 orders before and 5 appended gives selection = 4, the last row of
                    // the earlier page.
                    this.fragment.listView.setSelection(selection);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onFailure(HttpException httpException, String msg) {
        // On failure the orders and page counter stay as they were; only the indicators stop and
        // the user is told to try later.
        System.out.println(msg);
        this.fragment.listView.stopRefresh();
        this.fragment.listView.stopLoadMore();
        Toast.makeText(this.fragment.getActivity(), "暂时无法加载订单,请稍后再试.", Toast.LENGTH_LONG).show();
    }
}
