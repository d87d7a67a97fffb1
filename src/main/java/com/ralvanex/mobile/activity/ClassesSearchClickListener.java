/*
 * Opens SearchActivity from the classes screen on click; the classes activity is not finished, so
 * it stays beneath the search screen.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class ClassesSearchClickListener implements View.OnClickListener {
	final ClassesActivity activity;

	ClassesSearchClickListener(ClassesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SearchActivity.class));
	}

}
