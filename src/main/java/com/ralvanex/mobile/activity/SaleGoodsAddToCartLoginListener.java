/*
 * Positive button of that re-login dialog. owner.owner.activity reaches the goods activity through
 * the callback's click listener, and LoginActivity starts without finishing it.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

//在别的设备登录进入
class SaleGoodsAddToCartLoginListener implements View.OnClickListener {

    final SaleGoodsAddToCartCallback owner;

    SaleGoodsAddToCartLoginListener(SaleGoodsAddToCartCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activity.startActivity(new Intent(owner.owner.activity,
                LoginActivity.class));
    }

}
