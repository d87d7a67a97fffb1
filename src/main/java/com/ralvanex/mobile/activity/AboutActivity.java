/*
 * Shows the about screen: a WebView loads the remote about page, and a TextView shows the version
 * name of the installed app, read from the package manager. onCreate connects the back and privacy
 * buttons to listener objects that receive this activity.
 */
package com.ralvanex.mobile.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import app.network.ApiUrls;

/**
 * 关于Activity
 *
 */
public class AboutActivity extends ImmerseStatusBarActivity {
	Button backButton, privacyButton;
	WebView webView;
	TextView versionText;
	String privacy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		statusBarHelper.setTranslucentStatus(true, AboutActivity.this);
		backButton = (Button) findViewById(R.id.about_back_button);
		privacyButton = (Button) findViewById(R.id.about_privacy);
		webView = (WebView) findViewById(R.id.about_web);
		versionText = (TextView) findViewById(R.id.about_version);

		// JavaScript is on, and the cache mode serves a cached copy when one exists before going
		// to the network. Every request from this WebView sends the fixed user agent
		// "store_client_android" in place of the default.
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		setting.setUserAgentString("store_client_android");
		webView.loadUrl(ApiUrls.aboutUrl);
		privacyButton.setOnClickListener(new AboutPrivacyClickListener(this));
		backButton.setOnClickListener(new AboutBackClickListener(this));

		// get app version
		PackageManager pm = getPackageManager();
		// Flag 0 asks for no extra package data. If the lookup throws, the version text keeps
		// whatever the layout set, and only the stack trace is printed.
		try {
			PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
			versionText.setText("Version " + info.versionName);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
