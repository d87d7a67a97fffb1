package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.CartGoodsView;

class ToggleStateListener implements CartGoodsView.SelectionListener {

    final PayForPublicChipsActivity activity;

    ToggleStateListener(PayForPublicChipsActivity activity) { this.activity = activity; }

    @Override
    public void onSelectChanged(boolean isChecked) {

    }
}
