/*
 * Login button of the logged-in-elsewhere dialog: opens LoginActivity from the list activity
 * reached through the callback's owner, without asking for a result.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

//在别的设备登录进入
class SaleGoodsLoginClickListener implements View.OnClickListener {

    final SaleGoodsLoadCallback owner;

    SaleGoodsLoginClickListener(SaleGoodsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.startActivity(new Intent(owner.owner,
                LoginActivity.class));

    }
}
