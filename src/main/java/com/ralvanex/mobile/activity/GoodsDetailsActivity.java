/*
 * Shows a product detail page in a pull-to-refresh web view with zoom turned on and a back button.
 * onCreate configures cache, JavaScript and zoom settings before loading the "url" extra. It then
 * attaches the reload handler, page client and close listener, each given this activity. onPause
 * stops any load in progress, and finish hides the soft keyboard first.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.lib.StatusBarHelper;
import com.ralvanex.mobile.widget.ProgressWebView;

@SuppressLint("SetJavaScriptEnabled")
public class GoodsDetailsActivity extends ImmerseStatusBarActivity
{
    ProgressWebView webView;
    PullToRefreshWebView refreshLayout;
    Button backButton;
    ProgressDialog progressDialog;
    
    @Override
    protected void onPause()
    {
        super.onPause();
        webView.stopLoading();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.goods_details);
        StatusBarHelper.setTranslucentStatus(true, this);
        backButton = (Button) this.findViewById(R.id.goods_details_back_button);
        refreshLayout = (PullToRefreshWebView) this.findViewById(R.id.goods_details_webview);
        webView = (ProgressWebView)refreshLayout.getRefreshableView();
        // With LOAD_CACHE_ELSE_NETWORK, any cached copy is used even if it has expired. The
        // network is used only when nothing is cached, so a changed page can appear stale.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom works only when built-in zoom controls and setSupportZoom are both on.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setErrorHander(new GoodsDetailsReloadListener(this));
        webView.setWebViewClient(new GoodsDetailsWebViewClient(this));
        backButton.setOnClickListener(new GoodsDetailsCloseListener(this));
    }
    
    @Override
	public void finish() {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus returns null when no view has focus, and the exception that follows
			// is swallowed so super.finish still runs.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
		super.finish();
	}
}
