/*
 * Shows a message list page in a pull-to-refresh web view. It loads a URL made from the message
 * endpoint with the login key appended, and runs it with JavaScript on, a load-error handler, a
 * web client and a back listener.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import app.network.ApiUrls;

@SuppressLint({ "SetJavaScriptEnabled"})
public class MessageListActivity extends ImmerseStatusBarActivity {
	Button backButton;
	
	PullToRefreshWebView pullToRefreshWebView;
	
	ProgressWebView webView;
	
	ProgressDialog progressDialog;
	
	boolean errorOccurred;
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops any page load still running when the screen leaves the foreground.
		webView.stopLoading();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_list);
		
		statusBarHelper.setStatusBarTintEnabled(true, this);
		
		backButton = (Button) findViewById(R.id.message_list_back_button);
		
		pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.message_list_webview);
		webView = (ProgressWebView) pullToRefreshWebView.getRefreshableView();
		
        webView.getSettings().setJavaScriptEnabled(true);
        // The key is appended directly with no separator, so the base URL must supply any
        // parameter name before it.
        String url = ApiUrls.messageUrl + BaseApplication.getLoginKey();
        webView.loadUrl(url);
        webView.setErrorHander(new MessageListLoadListener(this));
        
        backButton.setOnClickListener(new MessageListCloseClickListener(this));
        
        webView.setWebViewClient(new MessageWebViewClient(this));
	}

	

}
