/*
 * Implements CartGoodsView.TotalListener for PayForPublicChipsActivity; the total passed to
 * onTotalChanged is ignored and no label changes.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.CartGoodsView;

class PublicChipsTotalListener implements CartGoodsView.TotalListener {

    final PayForPublicChipsActivity activity;

    PublicChipsTotalListener(PayForPublicChipsActivity activity) { this.activity = activity; }

    @Override
    public void onTotalChanged(float value) {

    }
}
