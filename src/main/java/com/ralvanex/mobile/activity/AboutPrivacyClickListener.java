/*
 * Opens the privacy agreement in AboutContentActivity, passing the page URL and the screen title
 * as intent extras under the keys "url" and "title".
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;
import app.network.ApiUrls;

class AboutPrivacyClickListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutPrivacyClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AboutContentActivity.class)
				.putExtra("url", ApiUrls.privacyIndexUrl)
				.putExtra("title", "隐私协议"));
	}

}
