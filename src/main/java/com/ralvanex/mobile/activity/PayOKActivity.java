/*
 * Shows a result message from the "text" extra, with the "amount" extra appended as a red
 * transaction line when it is non-zero, and wires the three buttons to listeners that receive this
 * activity.
 */
package com.ralvanex.mobile.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.lib.StatusBarHelper;

public class PayOKActivity extends ImmerseStatusBarActivity {
	
	Button viewOrderButton;
	Button homeButton;
	Button payBackButton;
	
	TextView messageView;
	TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_ok);
		StatusBarHelper.setTranslucentStatus(true, this);
		viewOrderButton=(Button) findViewById(R.id.pay_ok_button1);
		homeButton=(Button) findViewById(R.id.pay_ok_button2);
		payBackButton=(Button) findViewById(R.id.pay_ok_back_button);
		messageView=(TextView) findViewById(R.id.pay_ok_textview);
		titleView=(TextView) findViewById(R.id.pay_ok_title);
		payBackButton.setOnClickListener(new PayOkCloseClickListener(this));
		viewOrderButton.setOnClickListener(new PayOkMyOrderClickListener(this));
		homeButton.setOnClickListener(new PayOkHomeClickListener(this));
		showResultText();
	}

	private void showResultText() {
		// A missing extra defaults to 0, which selects the plain-text branch.
		float amount=getIntent().getFloatExtra("amount", 0);
		if(amount==0){
			messageView.setText(getIntent().getStringExtra("text"));
		}else{
			String text=getIntent().getStringExtra("text");
			// The text is parsed as HTML and the float prints via its default string form. For
			// example, 25.5f shows ￥25.5 and 30f shows ￥30.0.
			messageView.setText(Html.fromHtml(text+"<br><br>本次交易金额:<font color=\"#ff0000\">￥"+amount+"</font>"));
		}
	}

	@Override
	public void finish() {
		try{
			// Hiding the keyboard can fail when nothing has focus; the exception is ignored so the
			// activity still finishes.
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
			mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}catch(Exception e){
		}
		super.finish();
	}
	
}
