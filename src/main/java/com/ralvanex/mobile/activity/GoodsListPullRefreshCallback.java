/*
 * Handles a pull-refresh response for GoodsListFragment: the parsed first page replaces goodsList,
 * a new adapter is bound, both list indicators stop and the refresh time label is set to "刚刚".
 * Because onRefresh reset page to 1, a response that reports more data raises it to 2, so the next
 * load-more asks for the second page.
 */
package com.ralvanex.mobile.activity;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.Goods;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import app.network.JsonUtils;
import app.order.GoodsAdapter;

import java.util.ArrayList;

class GoodsListPullRefreshCallback extends RequestCallBack<String> {
	final GoodsListFragment fragment;

	GoodsListPullRefreshCallback(final GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		System.out.println("1");
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		final String content = response.result;
		final int code = JsonUtils.parseCode(content);
		if (code == 200) {
			final String datas = JsonUtils.parseDatas(content);
			if (datas == null) {
				return;
			}
			final String error = JsonUtils.parseError(content);
			if (error == null) {
				try {
					// This replaces rather than appends, so items from earlier load-more pages are
					// dropped.
					fragment.goodsList = (ArrayList<Goods>) JSON.parseArray(
							JSON.parseObject(datas).getString("goods_list"), Goods.class);
					fragment.adapter = new GoodsAdapter(fragment.goodsList, fragment.initialGoods, fragment.getActivity(),
							fragment.listener, false);
					fragment.listView.setAdapter(fragment.adapter);
					fragment.adapter.notifyDataSetChanged();
					fragment.listView.stopRefresh();
					fragment.listView.stopLoadMore();
					fragment.listView.setRefreshTime("刚刚");
					final boolean hasMore = JsonUtils.parseHasMore(content);
					if (hasMore) {
						fragment.page++;
						fragment.hasMore = true;
						fragment.listView.setPullLoadEnable(true);
					} else {
						fragment.hasMore = false;
						fragment.listView.setPullLoadEnable(false);
					}
				} catch (final Exception e) {
				}
			}
		}
	}
}
