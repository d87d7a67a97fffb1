/*
 * Starts a direct phone call to a fixed service number through ACTION_CALL and a tel: URI. Android
 * allows this intent only with the CALL_PHONE permission.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FeedbackCallClickListener implements View.OnClickListener {
	final Feedback activity;

	FeedbackCallClickListener(Feedback activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = "4000000000";
		if (phone != null) {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ phone));
			activity.startActivity(intent);
		}
	}

}
