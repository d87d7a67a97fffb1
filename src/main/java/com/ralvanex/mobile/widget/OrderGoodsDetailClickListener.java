/*
 * Click handler on an order's goods row that opens the goods detail screen in GoodsActivity. It
 * sends the same two extras as the cart's detail handler.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.GoodsActivity;
import app.network.ApiUrls;

/**
 * Opens GoodsActivity for an order line. The goods id is sent both as a string extra and inside
 * the detail URL.
 */
class OrderGoodsDetailClickListener implements View.OnClickListener {
	final OrderGoodsView item;
	private final Context context;

	OrderGoodsDetailClickListener(OrderGoodsView item,Context context) {
		this.item = item;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// item.goods is read at click time, so a rebound row opens the goods it shows now.
		// Appending "" yields the same string as String.valueOf.
		context.startActivity(new Intent(context, GoodsActivity.class)
				.putExtra("id",
						item.goods.getGoods_id() + "")
				.putExtra(
						"url",
						ApiUrls.goodsDetailUrl
								+ item.goods.getGoods_id()));
	}

}
