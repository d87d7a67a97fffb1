/*
 * Keeps the selected goods list and the running total in step with a goods checkbox. Checking adds
 * the goods' subtotal and unchecking subtracts it. The contains tests make sure each goods is
 * counted at most once, even if the same state is set again.
 */
package com.ralvanex.mobile.widget;

import android.widget.CompoundButton;

/**
 * 购物车页面商品checkbox的选中监听,更新显示所有已选择的商品的总金额
 */
class GoodsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final CartGoodsView goodsView;
	
	GoodsCheckedChangeListener(CartGoodsView goodsView) {
		this.goodsView = goodsView;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton b, boolean checked) {
		// 如果点击的是选中
		if (checked) {
			// 如果当前商品不在已选列表中，则添加
			if (!goodsView.selectedGoods.contains(goodsView.goods)) {
				goodsView.selectedGoods.add(goodsView.goods);
				// 总价加上当前商品的总价
				float goodsTotal = goodsView.goods.getGoods_total();
				goodsView.totalListener.onTotalChanged(goodsTotal);
			}
		} else {
			// 如果当前商品在列表中，则删除
			if (goodsView.selectedGoods.contains(goodsView.goods)) {
				goodsView.selectedGoods.remove(goodsView.goods);
				// 总价减去当前商品的总价
				float goodsTotal = goodsView.goods.getGoods_total();
				goodsView.totalListener.onTotalChanged(-goodsTotal);
			}
		}
		// 只有用户手动点击时才通知
		if (b.isPressed()) {
			goodsView.listener.onSelectChanged(checked);
		}
	}
}
