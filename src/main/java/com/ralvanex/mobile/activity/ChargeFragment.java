/*
 * Shows the predeposit index page in a pull-to-refresh web view inflated from the charge details
 * layout. The URL is the predeposit index endpoint with the login key appended.
 * ChargeFragmentErrorHandler reloads the same URL on error, and ChargeWebViewClient handles
 * navigation. Fields are package-visible for those helpers, and loading stops on pause.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

public final class ChargeFragment extends Fragment {
	private static final String CONTENT_KEY = "TestFragment:Content";
	ProgressWebView webView;
	PullToRefreshWebView refreshView;
	ProgressDialog loadingDialog;

	public static ChargeFragment newInstance() {
		ChargeFragment f = new ChargeFragment();

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if ((savedInstanceState != null)
				&& savedInstanceState.containsKey(CONTENT_KEY)) {

		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = LayoutInflater.from(getActivity()).inflate(
				R.layout.charge_details, null);
		refreshView = (PullToRefreshWebView) layout
				.findViewById(R.id.charge_detail_webview);
		// The ProgressWebView is the refreshable child of the pull-to-refresh container; every
		// setting and load below goes through it.
		webView = (ProgressWebView) refreshView.getRefreshableView();
		webView.loadUrl(ApiUrls.predepositIndexUrl + BaseApplication.getLoginKey());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setErrorHander(new ChargeFragmentErrorHandler(this));
		webView.setWebViewClient(new ChargeWebViewClient(this));
		return layout;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// webView is assigned only in onCreateView, so pausing relies on the view having been
		// created first.
		webView.stopLoading();
	}

}
