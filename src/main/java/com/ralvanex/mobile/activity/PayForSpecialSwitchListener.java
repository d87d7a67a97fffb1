/*
 * Selection listener for a CartGoodsView; onSelectChanged ignores the new selection state, so a
 * change in selection has no effect here.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.widget.CartGoodsView;

class PayForSpecialSwitchListener implements CartGoodsView.SelectionListener {
    @Override
    public void onSelectChanged(boolean isSelect) {
        // do nothing
    }

    final PayForSpecialActivity activity;

    PayForSpecialSwitchListener(PayForSpecialActivity activity) {
        this.activity = activity;
    }
}
