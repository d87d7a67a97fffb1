/*
 * Shows the user's crowd list page in a pull-to-refresh web view, loaded from the crowd endpoint
 * with the login key appended. pay submits a payment: it posts the login key to the payment
 * endpoint with the pay serial in the query string. It then shows a blocking dialog and passes
 * that dialog to PayCallback, which gets the response.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;

import com.lidroid.xutils.HttpUtils;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.widget.ProgressWebView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

@SuppressLint({ "SetJavaScriptEnabled"})
public class MyPublicChipsActivity extends ImmerseStatusBarActivity {
	Button backButton;
	
	PullToRefreshWebView pullToRefreshWebView;
	
	ProgressWebView webView;
	
	ProgressDialog progressDialog;
	
	boolean loading;
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops any page still loading when the screen leaves the foreground.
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
        String url = ApiUrls.myCrowdUrl + BaseApplication.getLoginKey();
        webView.loadUrl(url);
        webView.setErrorHander(new ChipsReloadListener(this));
        
        backButton.setOnClickListener(new MyPublicChipsBackListener(this));
        
        
        webView.setWebViewClient(new PublicChipsWebViewClient(this));
	}


	// The local dialog hides the field of the same name, which this method leaves untouched. With
	// false, false the dialog is determinate and cannot be cancelled, so it stays until code
	// dismisses it. payId is appended without encoding: "123" gives paymentPayUrl + "&pay_sn=123".
	final void pay(String payId) {

        ProgressDialog progressDialog = ProgressDialog.show(MyPublicChipsActivity.this,
                "", "正在支付", false, false);

        HttpUtils request = new HttpUtils();
        request.configUserAgent("shop_client_android");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", BaseApplication.getLoginKey());
        request.send(HttpMethod.POST,
                ApiUrls.paymentPayUrl + "&pay_sn=" + payId, params,
                new PayCallback(MyPublicChipsActivity.this, progressDialog));
	}
}
