/*
 * Button listener for GoodsIncreaseListener's empty-stock dialog; its click body is empty.
 */
package app.order;

import android.view.View;

class StockEmptyListener implements View.OnClickListener {

    final GoodsIncreaseListener parent;

    StockEmptyListener(GoodsIncreaseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
    }
}
