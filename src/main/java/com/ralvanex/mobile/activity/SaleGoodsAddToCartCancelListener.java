/*
 * Negative button of SaleGoodsAddToCartCallback's re-login dialog; the click does nothing and
 * changes no state.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

//在别的设备登录取消
class SaleGoodsAddToCartCancelListener implements View.OnClickListener {

    final SaleGoodsAddToCartCallback owner;

    SaleGoodsAddToCartCancelListener(SaleGoodsAddToCartCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }

}
