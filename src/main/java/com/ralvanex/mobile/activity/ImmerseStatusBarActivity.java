/*
 * Base activity that makes the status bar translucent on API 19 and later, creates a
 * StatusBarHelper for subclasses, and offers a shared way to open the login screen.
 */
package com.ralvanex.mobile.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ralvanex.mobile.lib.StatusBarHelper;

public class ImmerseStatusBarActivity extends Activity {

	protected StatusBarHelper statusBarHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(true);
		}
		statusBarHelper = new StatusBarHelper(this);
	}

	/**
	 * The flag exists only from API 19, so callers must check the SDK level first, as onCreate
	 * does. Turning it on sets the bit with OR, and turning it off clears it with AND NOT, leaving
	 * other window flags untouched.
	 */
	@TargetApi(19)
	protected void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * Starts the login screen for a result with request code 9, so its reply returns to this
	 * activity's onActivityResult.
	 */
	public void openLogin(String url) {
		startActivityForResult(new Intent(this, LoginActivity.class),
				9);
	}
}
