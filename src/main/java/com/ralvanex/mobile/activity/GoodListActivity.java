/*
 * Shows a goods list page in a pull-to-refresh web view, under a title bar whose text comes from
 * the launching intent. onCreate reads the "title" and "url" extras, turns on JavaScript and
 * starts the load. It then attaches the reload handler, page client and button listeners, each
 * given this activity so it can reach these fields. onPause stops any load still in progress, and
 * finish hides the soft keyboard before closing.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.lib.StatusBarHelper;
import com.ralvanex.mobile.widget.ProgressWebView;

@SuppressLint("SetJavaScriptEnabled")
public class GoodListActivity extends ImmerseStatusBarActivity
{
    ProgressWebView webView;
    PullToRefreshWebView refreshLayout;
    Button backButton;
    TextView titleView;
    Button searchButton;
    boolean initialized;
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
        this.setContentView(R.layout.goodlist);
        StatusBarHelper.setTranslucentStatus(true, this);
        backButton = (Button) this.findViewById(R.id.goodlist_back_button);
        searchButton = (Button) this.findViewById(R.id.goodlist_search_button);
        refreshLayout = (PullToRefreshWebView) this.findViewById(R.id.goodlist_webview);
        titleView = (TextView) this.findViewById(R.id.goodlist_name);
        webView = (ProgressWebView)refreshLayout.getRefreshableView();
        // A missing title extra gets the fixed default heading. An empty one leaves whatever text
        // the layout already holds, and any other value is shown as given.
        if(getIntent().getStringExtra("title")==null){
        	titleView.setText("商品列表");
        }else{
        	if(!"".equals(getIntent().getStringExtra("title"))){
        		titleView.setText(getIntent().getStringExtra("title"));
        	}
        }
        // JavaScript is turned on before loadUrl so the first page's scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setErrorHander(new GoodListReloadListener(this));
        webView.setWebViewClient(new GoodListWebViewClient(this));
        backButton.setOnClickListener(new GoodListBackClickListener(this));
        searchButton.setOnClickListener(new GoodListSearchClickListener(this));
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
