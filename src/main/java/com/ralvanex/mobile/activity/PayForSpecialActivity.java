/*
 * Shows a ready-made order passed as the Parcelable "order" extra on the special-order pay layout.
 * It binds the views, hides the coupon row and attaches this activity's listeners. The first
 * onResume renders the totals, the two balance rows and one CartGoodsView per goods item, then
 * sets pendingReload so later resumes do nothing. pay posts the login key to the payment endpoint
 * for a pay serial number. addressLayout is looked up but gets no click listener here, and the
 * class has no onActivityResult, so pendingReload changes only in onResume.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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
import com.ralvanex.mobile.widget.CartGoodsView;
import com.ralvanex.mobile.lib.StatusBarHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import app.network.ApiUrls;

public class PayForSpecialActivity extends ImmerseStatusBarActivity {

	ProgressDialog progressDialog;
	
	int payMode;
	
	int payType=1;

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
	
	String cartId;
    
	/**
	 * Taken straight from the intent and never fetched; showOrderInfo dereferences it, so a
	 * missing extra fails on the first resume.
	 */
	PayOrder payOrder;
	
	ArrayList<ShoppingCarGoods> goodsList;
    
	String addressId;
	String orderNote;
	
	/**
	 * Starts false and becomes true after the first render; nothing here sets it back to false
	 * except the guarded branch in showOrderInfo.
	 */
	boolean pendingReload;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_for_special);
		StatusBarHelper.setTranslucentStatus(true, this);
		cartId=getIntent().getStringExtra("cart_id");
		payOrder=(PayOrder) getIntent().getParcelableExtra("order");
		
		type0CheckBox=(CheckBox) findViewById(R.id.pay_for_special_type_0_checkbox);
		type1CheckBox=(CheckBox) findViewById(R.id.pay_for_special_type_1_checkbox);
		
		type0Layout=(RelativeLayout) findViewById(R.id.pay_for_special_type_0_layout);
		type1Layout=(RelativeLayout) findViewById(R.id.pay_for_special_type_1_layout);
		balanceLayout=(RelativeLayout) findViewById(R.id.pay_for_special_balance_layout);
		predepositLayout=(RelativeLayout) findViewById(R.id.pay_for_special_predeposit_layout);
		
		amountView=(TextView) findViewById(R.id.pay_for_special_amount);
		totalView=(TextView) findViewById(R.id.pay_for_special_total_value);
		shipmentView=(TextView) findViewById(R.id.pay_for_special_shipment);
		promotionsView=(TextView) findViewById(R.id.pay_for_special_promotions);
		couponView=(TextView) findViewById(R.id.pay_for_special_coupon_value);
		predepositView=(TextView) findViewById(R.id.pay_for_special_predeposit_value);
		balanceView=(TextView) findViewById(R.id.pay_for_special_balance_value);
		loveView=(TextView) findViewById(R.id.pay_for_special_love);
		predepositCheckBox=(CheckBox) findViewById(R.id.pay_for_special_predeposit_checkbox);
		balanceCheckBox=(CheckBox) findViewById(R.id.pay_for_special_balance_checkbox);
		payButton=(Button) findViewById(R.id.pay_for_special_pay_button);
		backButton=(Button) findViewById(R.id.pay_for_special_back_button);
		goodsLayout=(LinearLayout) findViewById(R.id.pay_for_special_goods_layout);
		couponLayout=(RelativeLayout) findViewById(R.id.pay_for_special_coupon_layout);
		addressLayout=(RelativeLayout) findViewById(R.id.pay_for_special_address_layout);
		
		
		// Hidden on creation; nothing in this class shows it again.
		couponLayout.setVisibility(View.GONE);
		
		backButton.setOnClickListener(new PayForSpecialCancelResultListener(this));
		type0Layout.setOnClickListener(new SelectPaymentOneClickListener(this));
		type1Layout.setOnClickListener(new SelectPaymentTwoClickListener(this));
		type0CheckBox.setOnClickListener(new ReselectPaymentOneClickListener(this));
		type1CheckBox.setOnClickListener(new ReselectPaymentTwoClickListener(this));
		balanceLayout.setOnClickListener(new ToggleRcbPayClickListener(this));
		predepositLayout.setOnClickListener(new TogglePdPayClickListener(this));
		payButton.setOnClickListener(new SubmitPayOrderClickListener(this));
		
	}
	
	final void pay(String paySn){
		progressDialog=ProgressDialog.show(PayForSpecialActivity.this, "", "正在支付", false, false);
		HttpUtils apiRequest=new HttpUtils(); 
		apiRequest.configUserAgent("shop_client_android");
		RequestParams params=new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		// paySn is appended raw after "&", so paymentPayUrl must already carry a query string;
		// PayForSpecialCallback receives the reply.
		apiRequest.send(HttpMethod.POST, ApiUrls.paymentPayUrl + "&pay_sn="+paySn, params, new PayForSpecialCallback(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Only the first resume shows the order
		if(!pendingReload){
			// Setting the flag afterwards keeps later resumes from appending the goods rows a
			// second time, because goodsLayout is never cleared.
			showOrderInfo();
			pendingReload=true;
		}
	}
	
	private void showOrderInfo() {
		// From onResume this runs only while the flag is false, so the rendering branch executes.
		if(pendingReload){
			pendingReload=false;
		}else{
			DecimalFormat df=new DecimalFormat("0.00");
			// The total is goods total minus getStore_mansong_rule() plus getYunfei(), with two
			// decimals. For example, 59.9 − 0 + 0 prints ￥59.90.
			totalView.setText("￥"+df.format(payOrder.getStore_goods_total()-payOrder.getStore_mansong_rule()+payOrder.getYunfei()));
			amountView.setText(Html.fromHtml("<font color=\"#C02A2A\">￥"+df.format(payOrder.getStore_goods_total())+"</font>"));
			shipmentView.setText(Html.fromHtml("<font color=\"#C02A2A\">￥"+df.format(payOrder.getYunfei())+"</font>"));
			promotionsView.setText(Html.fromHtml("<font color=\"#C02A2A\">-￥"+df.format(payOrder.getStore_mansong_rule())+"</font>"));
			// getAixin() is shown unformatted, after a leading space.
			loveView.setText(Html.fromHtml(" <font color=\"#C02A2A\">"+payOrder.getAixin()+"</font>"));
			
			// A zero balance disables the checkbox and its row and greys the amount; otherwise the
			// row stays enabled with the amount in red. Either way the amount is concatenated
			// without df.
			if(payOrder.getAvailable_pd_amount()==0){
				predepositCheckBox.setEnabled(false);
				predepositLayout.setEnabled(false);
				predepositView.setText(Html.fromHtml("使用预存款余额支付： <font color=\"#999999\">￥"+payOrder.getAvailable_pd_amount()+"</font>"));
			}else{
				predepositView.setText(Html.fromHtml("使用预存款余额支付： <font color=\"#C02A2A\">￥"+payOrder.getAvailable_pd_amount()+"</font>"));
			}
			
			// The same zero rule applies to the rcb balance row.
			if(payOrder.getAvailable_rcb_amount()==0){
				balanceCheckBox.setEnabled(false);
				balanceLayout.setEnabled(false);
				balanceView.setText(Html.fromHtml("使用充值卡余额支付： <font color=\"#999999\">￥"+payOrder.getAvailable_rcb_amount()+"</font>"));
			}else{
				balanceView.setText(Html.fromHtml("使用充值卡余额支付： <font color=\"#C02A2A\">￥"+payOrder.getAvailable_rcb_amount()+"</font>"));
			}
			
			// Rows are added in list order with hideControls(true); an empty goods list leaves the
			// layout empty.
			for(ShoppingCarGoods scg:payOrder.getGoodslist()){
				CartGoodsView v=new CartGoodsView(PayForSpecialActivity.this, null, scg, null, null, null, new PayForSpecialSwitchListener(this), new PayForSpecialSliderListener(this));
				v.hideControls(true);
				goodsLayout.addView(v);
			}
		}
	}

	@Override
	public void onBackPressed() {
		
		// Reports cancellation to the caller before closing.
		setResult(RESULT_CANCELED);
		finish();
	}
	
	@Override
	public void finish() {
		try{
			// A null current focus or any other failure while hiding the keyboard is swallowed so
			// super.finish() always runs.
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
			mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}catch(Exception e){
		}
		super.finish();
	}
	
}
