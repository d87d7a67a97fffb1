/*
 * Opens the shopping cart from the goods page, hides the activity's cart marker and broadcasts the
 * update action with show=false. This is the reverse of what AddToCartCallback sends after a
 * successful add.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class GoodsCartClickListener implements View.OnClickListener {

	final GoodsActivity activity;

	GoodsCartClickListener(GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ShoppingCartActivity.class));
		activity.carIndexView.setVisibility(View.GONE);
		Intent intent = new Intent();
		intent.setAction("android.intent.action.ralvanex_update").putExtra("show", false);
		activity.sendBroadcast(intent);
	}
}
