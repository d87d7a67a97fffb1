/*
 * Total-change listener for a CartGoodsView; onTotalChanged ignores the new total, so the payment
 * screen does not react to it.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.CartGoodsView;

class PayForSpecialSliderListener implements CartGoodsView.TotalListener {
    @Override
    public void onTotalChanged(float total) {
        // do nothing
    }

    final PayForSpecialActivity activity;

    PayForSpecialSliderListener(PayForSpecialActivity activity) {
        this.activity = activity;
    }
}
