/*
 * Fills the hot goods grid of IndexActivity from a JSON array of HotGoods. It hides the hot goods
 * layout on a transport error, a non-200 code, missing data, an error field, an empty array or a
 * parse exception.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.HotGoods;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import app.network.JsonUtils;
import app.order.HotGoodsAdapter;

import java.util.ArrayList;

class HotGoodsCallback extends RequestCallBack<String> {
	final IndexActivity activity;

	HotGoodsCallback(final IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.hotGoodsLayout.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		String content = response.result;
		int code = JsonUtils.parseCode(content);
		if (code != 200) {
			activity.hotGoodsLayout.setVisibility(View.GONE);
			return;
		}
		String datas = JsonUtils.parseDatas(content);
		if (datas == null) {
			activity.hotGoodsLayout.setVisibility(View.GONE);
			return;
		}
		String error = JsonUtils.parseError(content);
		if (error != null) {
			activity.hotGoodsLayout.setVisibility(View.GONE);
			return;
		}

		try {
			final ArrayList<HotGoods> goods = (ArrayList<HotGoods>) JSON.parseArray(datas, HotGoods.class);
			if (goods == null || goods.size() == 0) {
				activity.hotGoodsLayout.setVisibility(View.GONE);
			} else {
				// The adapter is created and attached once and kept in activity.helper; later
				// loads, such as a pull refresh, only swap its goods so the grid keeps the same
				// adapter.
				if (activity.helper == null) {
					activity.helper = new HotGoodsAdapter(goods, activity);
					activity.hotGoodsGrid.setAdapter(activity.helper);
				} else {
					activity.helper.setGoods(goods);
				}
				// This runs on both paths so the grid redraws with the new list.
				activity.helper.notifyDataSetChanged();
			}
		} catch (final Exception e) {
			activity.hotGoodsLayout.setVisibility(View.GONE);
		}
	}
}
