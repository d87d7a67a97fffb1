/*
 * Handles the first page of goods for the sale goods list. The reply must carry code 200. A login
 * flag of '0' raises a dialog offering to log in again. Replies without data or with an error are
 * dropped without a message. Otherwise goods_list replaces selectedGoods and a new GoodsAdapter is
 * built over it and goodsList. Pull-to-load is enabled, and curPage advanced, only when the server
 * reports more pages.
 */
package com.ralvanex.mobile.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.Goods;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.order.GoodsAdapter;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

import java.util.ArrayList;

//加载商品信息后的回调
class SaleGoodsLoadCallback extends RequestCallBack<String> {
    final SaleGoodsListActivity owner;

    SaleGoodsLoadCallback(SaleGoodsListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // A failure is only printed to standard error; the list is left as it was.
        System.err.println(arg0.toString());
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        String result = arg0.result;
        int code = JsonUtils.parseCode(result);
        if (code != 200) {
            return;
        }

        // Tested before data and error, so a reply with login '0' never reaches the list code.
        if ("0".equals(JsonUtils.parseLogin(result))) {
            new AlertDialogBuilder(owner).build()
                    .setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录",
                            new SaleGoodsLoginClickListener(this))
                    .setNegativeButton("取消",
                            new SaleGoodsCancelClickListener(this))
                    .setCancelable(true).show();
            return;
        }
        String data = JsonUtils.parseDatas(result);
        if (data == null) {
            return;
        }
        String error = JsonUtils.parseError(result);
        if (error != null) {
            return;
        }

        try {
            JSONObject jsonObject = JSON.parseObject(data);
            // Replaces the whole list, unlike SaleGoodsLoadMoreCallback, which appends.
            owner.selectedGoods = (ArrayList<Goods>) JSONArray
                    .parseArray(jsonObject.getString("goods_list"),
                            Goods.class);
            // The last argument is specialId == 0; for example, specialId 5 passes false.
            owner.priceTracker = new GoodsAdapter(owner.selectedGoods,
                    owner.goodsList, owner,
                    owner.new CountListener(), owner.specialId == 0);
            owner.goodsListView.setAdapter(owner.priceTracker);
            owner.priceTracker.notifyDataSetChanged();
            // curPage moves on only when more pages exist, so a final page leaves it unchanged and
            // load-more disabled.
            if (JsonUtils.parseHasMore(result)) {
                owner.curPage++;
                owner.goodsListView.setPullLoadEnable(true);
            } else {
                owner.goodsListView.setPullLoadEnable(false);
            }
        } catch (Exception ex) {
        }
    }
}
