/*
 * Sets the avatar view from a file path carried in a message's obj, running on the looper given at
 * construction. The message's what value is never checked.
 */
package com.ralvanex.mobile.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;

class PersonalCenterHandler extends Handler {

	final PersonalCenterActivity activity;
	
	PersonalCenterHandler(final PersonalCenterActivity context,
			final Looper looper) {
		super(looper);
		this.activity = context;
	}

	@Override
	public void handleMessage(final Message msg) {
		// obj must be a String path; any other type fails the cast.
		this.activity.avatarView.setImageURI(Uri.fromFile(new File((String) msg.obj)));
	}
}
