/*
 * Click handler on a cart item that opens GoodsActivity for the item's goods. The id is passed as
 * a string extra and appended to ApiUrls.goodsDetailUrl as the url extra. goodsView.goods is read
 * at click time.
 */
package com.ralvanex.mobile.widget;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.GoodsActivity;
import app.network.ApiUrls;

/**
 * 购物车页面点击某一个商品，跳转到商品详情
 */
class CartGoodsDetailClickListener implements View.OnClickListener {

	final CartGoodsView goodsView;
	
	CartGoodsDetailClickListener(CartGoodsView goodsView) {
		this.goodsView = goodsView;
	}
	
	@Override
	public void onClick(View v) {
		goodsView.context.startActivity(new Intent(goodsView.context, GoodsActivity.class)
				.putExtra("id", String.valueOf(goodsView.goods.getGoods_id()))
				.putExtra("url", 
						ApiUrls.goodsDetailUrl 
						+ goodsView.goods.getGoods_id()));
	}
}
