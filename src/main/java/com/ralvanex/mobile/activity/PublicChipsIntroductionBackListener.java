/*
 * Back-button handler that finishes the PublicChipsIntroductionActivity it was built with, closing
 * that screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class PublicChipsIntroductionBackListener implements View.OnClickListener {

	final PublicChipsIntroductionActivity activity;

	PublicChipsIntroductionBackListener(
			PublicChipsIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
