/*
 * Click handler for the favourite button of GoodsActivity. When the stored login key equals "" it
 * opens the login screen; otherwise it removes or adds the favourite according to the activity's
 * favorited flag, which the favourite callbacks keep current.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

class GoodsFavoriteClickListener implements View.OnClickListener {
	final GoodsActivity activity;

	GoodsFavoriteClickListener(final GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("".equals(BaseApplication.getLoginKey())) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else if (activity.favorited) {
			activity.removeFavorite();
		} else {
			activity.addFavorite();
		}
	}
}
