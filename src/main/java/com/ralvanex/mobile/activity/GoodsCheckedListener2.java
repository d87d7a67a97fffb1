package com.ralvanex.mobile.activity;

import android.widget.CompoundButton;

import com.ralvanex.mobile.data.OrderGoods;
import com.ralvanex.mobile.widget.OrderGoodsView;

class GoodsCheckedListener2 implements CompoundButton.OnCheckedChangeListener {

	final OrderRefundActivity activity;
	private final OrderGoodsView itemView;
	private final OrderGoods goods;

	GoodsCheckedListener2(OrderRefundActivity activity, OrderGoodsView itemView, OrderGoods goods) {
		this.activity = activity;
		this.itemView = itemView;
		this.goods = goods;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// isPressed skips setChecked calls made in code, such as the unchecking below, so only a
		// user tap runs this.
		if(isChecked && buttonView.isPressed()) {
			// The rec id must be a plain integer.
			activity.count = Integer.valueOf(itemView.getRecId());
			// Keeps only one item selected.
			for(OrderGoodsView view : activity.selectedItems) {
				if(view != itemView) {
					view.setChecked(false);
				}
			}
			// The limits change with the item, so the entered amounts reset to 0.
			activity.numberEdit.setText("0");
			activity.moneyEdit.setText("0");
			activity.maxNumber = goods.getGoods_num();
			activity.maxMoney = goods.getGoods_pay_price();
			activity.maxMoneyView.setText("最多申请￥" + activity.maxMoney);
			activity.maxNumberView.setText("最多申请"+activity.maxNumber+"个");
		}
	}

}
