/*
 * Implements CartGoodsView.TotalListener for the order creation flow. The handler passed in is
 * stored, and a total such as 12.5 has no effect.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.CartGoodsView;

/**
 * Listens for cart total changes, but onTotalChanged ignores the value, so nothing is updated
 * here.
 */
class OrderCreateTotalListener implements CartGoodsView.TotalListener {
    final OrderCreateResponseHandler handler;

    OrderCreateTotalListener(OrderCreateResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onTotalChanged(float total) {
    }
}
