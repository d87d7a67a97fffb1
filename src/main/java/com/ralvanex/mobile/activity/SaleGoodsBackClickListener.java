/*
 * Back-button handler for the sale goods list: a click finishes that activity and returns to its
 * caller.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

//返回
class SaleGoodsBackClickListener implements View.OnClickListener {

    final SaleGoodsListActivity activity;

    SaleGoodsBackClickListener(SaleGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
