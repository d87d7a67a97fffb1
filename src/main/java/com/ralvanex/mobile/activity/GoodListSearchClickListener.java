/*
 * Search button handler for the goods list: a click opens SearchActivity on top of
 * GoodListActivity, which stays in the back stack.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class GoodListSearchClickListener implements View.OnClickListener {

	final GoodListActivity activity;

	GoodListSearchClickListener(GoodListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SearchActivity.class));
	}
}
