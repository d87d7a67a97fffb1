/*
 * Confirmation screen that fills its title and message from the "title" and "text" intent extras.
 * It wires a back button and two action buttons to listener classes that receive this activity.
 * Closing the screen first hides the soft keyboard.
 */
package com.ralvanex.mobile.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.lib.StatusBarHelper;

public class OkActivity extends ImmerseStatusBarActivity {

	Button backButton;
	Button firstButton;
	Button secondButton;
	
	TextView textView;
	TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge_ok);
		StatusBarHelper.setTranslucentStatus(true,this);
		backButton = (Button) findViewById(R.id.charge_ok_back_button);
		
		firstButton = (Button)findViewById(R.id.charge_ok_button1);
		secondButton = (Button)findViewById(R.id.charge_ok_button2);
		
		textView = (TextView)findViewById(R.id.charge_ok_textview);
		titleView = (TextView)findViewById(R.id.charge_ok_title);
		
		backButton.setOnClickListener(new OkBackListener(this));
		firstButton.setOnClickListener(new OkToPointListener(this));
		secondButton.setOnClickListener(new OkCancelListener(this));
	
		fillFromIntent();
	}
	
	
	private void fillFromIntent(){
		// Missing extras give null, which setText accepts and shows as empty text.
		titleView.setText(getIntent().getStringExtra("title"));
		textView.setText(getIntent().getStringExtra("text"));
	}
	
	
	@Override
	public void finish() {
		try{
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}catch(Exception e){}
		super.finish();
		

	}
}
