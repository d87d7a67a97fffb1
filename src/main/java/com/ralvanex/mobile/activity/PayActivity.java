/*
 * Runs the checkout screen for the cart items named by the "cart_id" extra: it binds the pay
 * layout's views and hands this activity to each click listener. On every eligible resume,
 * createOrder posts the cart id and login key to the buy-step-one endpoint behind a blocking
 * progress dialog, and OrderCreateResponseHandler receives the reply. When an address result with
 * request code 1 comes back, onActivityResult posts the new city and area with the current order's
 * freight hash instead. The pendingReload flag links that result to the following onResume, so one
 * order load is skipped. pay sends the login key to the payment endpoint for a given pay serial
 * number.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.PayOrder;
import com.ralvanex.mobile.data.ShoppingCarGoods;
import com.ralvanex.mobile.lib.StatusBarHelper;

import java.util.ArrayList;
import app.network.ApiUrls;

public class PayActivity extends ImmerseStatusBarActivity {

	/**
	 * Holds only the latest dialog: each request assigns a new one here, so a request started
	 * before the previous one ends overwrites the reference.
	 */
	ProgressDialog progressDialog;
	
	int payMode;
	
	int payType=1;

	TextView addressName;
	TextView addressPhone;
	
	TextView amountView;
	TextView totalView;
	TextView shipmentView;
	TextView promotionsView;
	TextView couponView;
	TextView predepositView;
	TextView balanceView;
	TextView loveView;
	Button payButton;
	Button backButton;
	
	CheckBox predepositCheckBox;
	CheckBox balanceCheckBox;
	
	CheckBox type0CheckBox;
	CheckBox type1CheckBox;
	
	LinearLayout goodsLayout;
	RelativeLayout couponLayout;
	RelativeLayout addressLayout;
	RelativeLayout type0Layout;
	RelativeLayout type1Layout;
	RelativeLayout balanceLayout;
	RelativeLayout predepositLayout;
	
	/**
	 * Read once from the "cart_id" extra in onCreate and resent on every order load; it is null if
	 * the extra is absent.
	 */
	String cartId;
    
	/**
	 * Must be non-null by the time an address result with data arrives, because onActivityResult
	 * reads its freight hash.
	 */
	PayOrder payOrder;
	
	ArrayList<ShoppingCarGoods> goodsList;
    
	/**
	 * Set from the picker result before the server confirms the change, and reset to null when the
	 * picker returns no intent.
	 */
	String addressId;
	String orderNote;
	
	/**
	 * One-shot skip flag. onActivityResult sets it true, and the next createOrder resets it to
	 * false without sending anything. For example, a result arrives and sets it true; onResume
	 * then skips; the resume after that loads the order again.
	 */
	boolean pendingReload;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);
		StatusBarHelper.setTranslucentStatus(true, this);
		cartId=getIntent().getStringExtra("cart_id");
		
		
		type0CheckBox=(CheckBox) findViewById(R.id.pay_type_0_checkbox);
		type1CheckBox=(CheckBox) findViewById(R.id.pay_type_1_checkbox);
		
		type0Layout=(RelativeLayout) findViewById(R.id.pay_type_0_layout);
		type1Layout=(RelativeLayout) findViewById(R.id.pay_type_1_layout);
		balanceLayout=(RelativeLayout) findViewById(R.id.pay_balance_layout);
		predepositLayout=(RelativeLayout) findViewById(R.id.pay_predeposit_layout);
		
		addressName=(TextView) findViewById(R.id.pay_address_name);
		addressPhone=(TextView) findViewById(R.id.pay_address_phone);
		
		amountView=(TextView) findViewById(R.id.pay_amount);
		
		totalView=(TextView) findViewById(R.id.pay_total_value);
		shipmentView=(TextView) findViewById(R.id.pay_shipment);
		promotionsView=(TextView) findViewById(R.id.pay_promotions);
		couponView=(TextView) findViewById(R.id.pay_coupon_value);
		predepositView=(TextView) findViewById(R.id.pay_predeposit_value);
		
		
		
		balanceView=(TextView) findViewById(R.id.pay_balance_value);
		loveView=(TextView) findViewById(R.id.pay_love);
		predepositCheckBox=(CheckBox) findViewById(R.id.pay_predeposit_checkbox);
		balanceCheckBox=(CheckBox) findViewById(R.id.pay_balance_checkbox);
		
		payButton=(Button) findViewById(R.id.pay_pay_button);
		backButton=(Button) findViewById(R.id.pay_back_button);
		
		goodsLayout=(LinearLayout) findViewById(R.id.pay_goods_layout);
		couponLayout=(RelativeLayout) findViewById(R.id.pay_coupon_layout);
		addressLayout=(RelativeLayout) findViewById(R.id.pay_address_layout);
		
		// Hidden before any data loads; nothing in this class makes it visible again.
		couponLayout.setVisibility(View.GONE);
		
		backButton.setOnClickListener(new PayBackClickListener(this));
		
		
		type0Layout.setOnClickListener(new SelectPayModeOneListener(this));
		type1Layout.setOnClickListener(new SelectPayModeTwoListener(this));
		type0CheckBox.setOnClickListener(new SelectPayModeOneListener(this));
		type1CheckBox.setOnClickListener(new SelectPayModeTwoListener(this));
		balanceLayout.setOnClickListener(new ToggleRcbPayListener(this));
		predepositLayout.setOnClickListener(new TogglePdPayListener(this));
		payButton.setOnClickListener(new ConfirmOrderClickListener(this));
		
		addressLayout.setOnClickListener(new OpenAddressManageClickListener(this));
		
		
	}
	
	final void pay(String paySn){
		// The final false makes the dialog non-cancelable, so back cannot dismiss it while the
		// request runs.
		progressDialog=ProgressDialog.show(PayActivity.this, "", "正在支付", false, false);
		HttpUtils httpClient=new HttpUtils(); 
		httpClient.configUserAgent("shop_client_android");
		RequestParams params=new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		// paySn is appended raw after "&", so paymentPayUrl must already carry a query string; the
		// login key travels in the POST body.
		httpClient.send(HttpMethod.POST, ApiUrls.paymentPayUrl + "&pay_sn="+paySn, params, new PayResponseHandler(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Every resume loads the order, except the one right after an address result
		createOrder();
	}
	
	private void createOrder() {
		
		if(pendingReload){
			pendingReload=false;
		}else{
			progressDialog=ProgressDialog.show(PayActivity.this, "", "正在生成订单", false, false);
			HttpUtils httpClient=new HttpUtils(); 
			httpClient.configUserAgent("shop_client_android");
			RequestParams params=new RequestParams();
			params.addBodyParameter("key", BaseApplication.getLoginKey());
			params.addBodyParameter("cart_id", cartId);
			params.addBodyParameter("ifcart", "1");
			
			// Runs on every resume not preceded by an activity result, so returning from any other
			// screen posts buy-step-one again with the same cart id.
			httpClient.send(HttpMethod.POST, ApiUrls.buyStep1Url, params, new OrderCreateResponseHandler(this));
		}
	}


	@Override
	public void onBackPressed() {
		
		// Reports cancellation to the caller before closing, in place of the default back
		// handling.
		setResult(RESULT_CANCELED);
		finish();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Set for every request code, not only 1, so the resume that follows any activity result
		// skips one order load.
		pendingReload=true;
		// For request code 1 with an intent, the address id is stored at once. City and area are
		// posted with the current freight hash, and the intent itself is passed to
		// PayAddressCallback.
		if(requestCode==1&&data!=null){
			String id=data.getStringExtra("id");
			addressId=id;
			
			String cityId=data.getStringExtra("city_id");
			String areaId=data.getStringExtra("area_id");
			
			progressDialog=ProgressDialog.show(PayActivity.this, "", "正在修改地址", false, false);
			HttpUtils httpClient=new HttpUtils(); 
			httpClient.configUserAgent("shop_client_android");
			RequestParams params=new RequestParams();
			params.addBodyParameter("key", BaseApplication.getLoginKey());
			params.addBodyParameter("freight_hash", payOrder.getFreight_hash());
			params.addBodyParameter("city_id", cityId);
			params.addBodyParameter("area_id", areaId);
			httpClient.send(HttpMethod.POST, ApiUrls.changeAddressUrl, params, new PayAddressCallback(this, data));
		}else if(requestCode==1&&data==null){
			addressId=null;
			addressName.setText("请选择收货地址");
			addressPhone.setText("");
		}
	}

	@Override
	public void finish() {
		try{
			// getCurrentFocus() returns null when no view has focus. The exception that follows is
			// swallowed with any other, so super.finish() always runs.
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
			mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}catch(Exception e){
		}
		super.finish();
	}
	
}
