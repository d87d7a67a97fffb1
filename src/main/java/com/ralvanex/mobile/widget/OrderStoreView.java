/*
 * Shows one order store with its name, total amount, state text and one OrderGoodsView per ordered
 * goods, plus receive and view buttons. The constructor stores the order before initViews builds
 * the views. The package-private stateText, receiveButton, store and canRefund are read or changed
 * by the click listeners and by ConfirmReceiveCallback.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.OrderGoods;
import com.ralvanex.mobile.data.RalvanexOrderStore;

public class OrderStoreView extends LinearLayout {

	private ImageView logoImage;
	private TextView storeNameText;
	private TextView totalText;
	TextView stateText;
	Button receiveButton;
	private Button viewButton;
	private LinearLayout goodsLayout;

	RalvanexOrderStore store;
	boolean canRefund;

	public OrderStoreView(Context context, RalvanexOrderStore store) {
		super(context);
		this.store = store;
		initViews(context);
	}

	private void initViews(Context context) {
		final LayoutInflater li = LayoutInflater.from(context);
		View rootView = li.inflate(R.layout.item_ralvanex_order_store, null);
		logoImage = (ImageView) rootView
				.findViewById(R.id.item_ralvanex_order_store_logo);
		storeNameText = (TextView) rootView
				.findViewById(R.id.item_ralvanex_order_store_name);
		totalText = (TextView) rootView
				.findViewById(R.id.item_ralvanex_order_store_total);
		stateText = (TextView) rootView
				.findViewById(R.id.item_ralvanex_order_store_state);

		receiveButton = (Button) rootView
				.findViewById(R.id.item_ralvanex_order_store_receive_button);
		viewButton = (Button) rootView
				.findViewById(R.id.item_ralvanex_order_store_view_button);

		goodsLayout = (LinearLayout) rootView
				.findViewById(R.id.item_ralvanex_order_store_goods_layout);

		storeNameText.setText(store.getStore_name());
		// Html.fromHtml renders the amount inside a red font tag after the label, e.g. an amount
		// of 99.5 shows 99.5 in red.
		totalText.setText(Html.fromHtml("总额￥: <font color=\"#ff0000\">"
				+ store.getOrder_amount() + "</font>"));

		// The receive button appears only when the order allows receipt; ReceiveGoodsClickListener
		// then confirms and posts it.
		if (store.isIf_receive()) {
			receiveButton.setVisibility(View.VISIBLE);
		} else {
			receiveButton.setVisibility(View.GONE);
		}

		viewButton.setOnClickListener(new OrderDetailClickListener(this,
				context));
		receiveButton.setOnClickListener(new ReceiveGoodsClickListener(this,
				context));

		// canRefund becomes true when at least one goods has refund equal to "1"; otherwise it
		// keeps its default of false.
		int count = 0;
		for (OrderGoods goods : store.getExtend_order_goods()) {
			OrderGoodsView goodsView = new OrderGoodsView(context, goods,
					store.getOrder_state());
			goodsLayout.addView(goodsView);
			if (goods.getRefund() != null && "1".equals(goods.getRefund())) {
				count++;
			}
		}
		if (count > 0) {
			canRefund = true;
		}

		// For order_state 20 without if_refund_cancel, the state reads as a refund in progress and
		// canRefund is cleared, overriding the count above.
		if (store.getOrder_state() == 20) {
			if (!store.isIf_refund_cancel()) {
				stateText.setText("退款退货中");
				canRefund = false;
			} else {
				stateText.setText(store.getState_desc());
			}
		} else {
			stateText.setText(store.getState_desc());
		}

		this.addView(rootView);
	}
}
