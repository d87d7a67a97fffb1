/*
 * Cancel button of the logged-in-elsewhere dialog raised by SaleGoodsLoadCallback; its onClick
 * body is empty.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

//在别的设备登录取消
class SaleGoodsCancelClickListener implements View.OnClickListener {

    final SaleGoodsLoadCallback owner;

    SaleGoodsCancelClickListener(SaleGoodsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
