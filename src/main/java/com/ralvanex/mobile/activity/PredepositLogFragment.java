/*
 * Shows the predeposit log as a web page inside a pull-to-refresh web view, loading the log URL
 * with the user's login key appended. Load errors reported by ProgressWebView go to
 * PredepositReloadListener, which reloads the same URL. Page navigation goes to
 * PredepositLogWebViewClient. Loading stops whenever the fragment pauses.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

public final class PredepositLogFragment extends Fragment {
	private Button chargeButton;
	PullToRefreshWebView refreshWebView;
	ProgressWebView webView;
	ProgressDialog progressDialog;
	private static final String contentKey = "TestFragment:Content";

	public static PredepositLogFragment newInstance() {
		PredepositLogFragment fragment = new PredepositLogFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if ((savedInstanceState != null)
				&& (savedInstanceState.containsKey(contentKey))) {
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		@SuppressWarnings("static-access")
		View view = inflater.from(getActivity()).inflate(R.layout.point, null);
		refreshWebView = (PullToRefreshWebView) view
				.findViewById(R.id.point_webview);
		// The ProgressWebView is the refreshable view inside the pull-to-refresh wrapper, so
		// JavaScript settings, loads and handlers are applied to it rather than to the wrapper.
		webView = (ProgressWebView) refreshWebView.getRefreshableView();
		chargeButton = (Button) view.findViewById(R.id.point_button);
		// The charge button is hidden here, although it still gets its click listener below.
		chargeButton.setVisibility(View.GONE);
		webView.getSettings().setJavaScriptEnabled(true);
		// PredepositReloadListener rebuilds this same URL, so both places must change together if
		// the address or its key suffix changes.
		webView.loadUrl(ApiUrls.predepositLogListUrl
				+ BaseApplication.getLoginKey());
		webView.setErrorHander(new PredepositReloadListener(this));
		webView.setWebViewClient(new PredepositLogWebViewClient(this));
		chargeButton.setOnClickListener(new PredepositChargeClickListener(this));
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		webView.stopLoading();
	}
}
