package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.CartGoodsView;

class ValueChangeListener implements CartGoodsView.TotalListener {

    final PayForPublicChipsActivity activity;

    ValueChangeListener(PayForPublicChipsActivity activity) { this.activity = activity; }

    @Override
    public void onTotalChanged(float value) {

    }
}
