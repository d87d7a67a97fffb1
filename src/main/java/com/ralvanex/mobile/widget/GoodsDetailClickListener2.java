package com.ralvanex.mobile.widget;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.GoodsActivity;
import app.network.ApiUrls;

/**
 * 购物车页面点击某一个商品，跳转到商品详情
 */
class GoodsDetailClickListener2 implements View.OnClickListener {

	final CartGoodsView adapter;
	
	GoodsDetailClickListener2(CartGoodsView adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context, GoodsActivity.class)
				.putExtra("id", new StringBuilder(String.valueOf(adapter.goods.getGoods_id())).toString())
				.putExtra("url", 
						ApiUrls.goodsDetailUrl 
						+ adapter.goods.getGoods_id()));
	}
}
