/*
 * Shows the predeposit cash list in a pull-to-refresh web view inflated from the cash layout. The
 * page URL is the cash-list endpoint with the login key appended. CashFragmentErrorHandler reloads
 * that same URL on error, and CashWebViewClient handles navigation. The fields are package-visible
 * so those helper classes can reach the web view, refresh view and dialog. Loading stops whenever
 * the fragment pauses.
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

public final class CashFragment extends Fragment {
	private static final String CONTENT_KEY = "TestFragment:Content";
	ProgressWebView webView;
	PullToRefreshWebView refreshView;
	private Button cashButton;
	ProgressDialog loadingDialog;

	public static CashFragment newInstance() {
		CashFragment f = new CashFragment();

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
				R.layout.cash, null);
		refreshView = (PullToRefreshWebView) layout
				.findViewById(R.id.cash_webview);
		// The refreshable child of the pull-to-refresh container is the ProgressWebView that
		// actually loads pages, so all settings and loads go through it.
		webView = (ProgressWebView) refreshView.getRefreshableView();
		cashButton = (Button) layout.findViewById(R.id.cash_button);
		cashButton.setVisibility(View.GONE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setErrorHander(new CashFragmentErrorHandler(this));
		// The login key is concatenated directly after the base URL, with no separator added here,
		// so the base URL must already end where the key belongs.
		webView.loadUrl(ApiUrls.predepositCashListUrl + BaseApplication.getLoginKey());
		webView.setWebViewClient(new CashWebViewClient(this));
		cashButton.setOnClickListener(new CashFragmentClickListener(this));
		return layout;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops any in-flight page load when the fragment leaves the foreground; webView is
		// assigned only in onCreateView, so this relies on the view having been created.
		webView.stopLoading();
	}

}
