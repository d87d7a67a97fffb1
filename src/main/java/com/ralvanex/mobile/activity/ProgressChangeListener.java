package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.CartGoodsView;

/**
 * Listens for cart total changes, but onTotalChanged ignores the value, so nothing is updated
 * here.
 */
class ProgressChangeListener implements CartGoodsView.TotalListener {
    final OrderCreateResponseHandler outer;

    ProgressChangeListener(OrderCreateResponseHandler theOuter) {
        outer = theOuter;
    }

    @Override
    public void onTotalChanged(float total) {
    }
}
