/*
 * Implements CartGoodsView.SelectionListener for PayForPublicChipsActivity with an empty body, so
 * checking or unchecking an item updates nothing.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.CartGoodsView;

class PublicChipsSelectionListener implements CartGoodsView.SelectionListener {

    final PayForPublicChipsActivity activity;

    PublicChipsSelectionListener(PayForPublicChipsActivity activity) { this.activity = activity; }

    @Override
    public void onSelectChanged(boolean isChecked) {

    }
}
