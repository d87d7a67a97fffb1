package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;

import com.ralvanex.mobile.activity.ApiRequest;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import params.RequestParams;
import request.HttpRequest.HttpMethod;

@SuppressLint({ "SetJavaScriptEnabled"})
public class MyPublicChipsActivity extends ImmerseStatusBarActivity {
	Button backButton;
	
	PullToRefreshWebView pullToRefreshWebView;
	
	ProgressWebView webView;
	
	ProgressDialog progressDialog;
	
	boolean errorOccurred;
	
	@Override
	protected void onPause() {
		super.onPause();
		webView.stopLoading();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.public_chips_list);
		
		statusBarHelper.setStatusBarTintEnabled(true, this);
		
		backButton = (Button) findViewById(R.id.public_chips_list_back_button);
		
		pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.public_chips_list_webview);
		webView = (ProgressWebView) pullToRefreshWebView.getRefreshableView();
		
        webView.getSettings().setJavaScriptEnabled(true);
        String url = "http://www.shop.example/web_/index.php?act=member_crowd&op=my_crowd&key=" + BaseApplication.getKey();
        webView.loadUrl(url);
        webView.setErrorHander(new ChipsReloadListener(this));
        
        backButton.setOnClickListener(new MyPublicChipsBackListener(this));
        
        
        webView.setWebViewClient(new PublicChipsWebViewClient(this));
	}


	final void pay(String payId) {

        ProgressDialog progressDialog = ProgressDialog.show(MyPublicChipsActivity.this,
                "", "正在支付", false, false);

        ApiRequest request = new ApiRequest();
        request.setUserAgent("shop_client_android");
        RequestParams params = new RequestParams();
        params.addParameter("key", BaseApplication.getKey());
        request.send(HttpMethod.POST,
                "http://www.shop.example/m/index.php?act=member_payment&op=pay&pay_sn=" + payId, params,
                new PayCallback(MyPublicChipsActivity.this, progressDialog));
	}
}
