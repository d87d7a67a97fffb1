/*
 * Click handler on the home screen that opens SearchActivity from IndexActivity with no extras.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class IndexSearchClickListener implements View.OnClickListener {
	final IndexActivity activity;

	IndexSearchClickListener(final IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SearchActivity.class));
	}
}
