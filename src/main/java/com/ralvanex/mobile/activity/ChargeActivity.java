/*
 * Recharge form: it binds the amount input and the texts for available and frozen balance, and
 * sends back and charge clicks to listener classes given this activity. onResume calls refresh
 * every time the screen comes back to the foreground.
 */
package com.ralvanex.mobile.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvanex.mobile.R;

/**
 * 充值Activity
 * <p>
 */
public class ChargeActivity extends ImmerseStatusBarActivity {
	Button backButton, chargeButton;
	EditText amountInput;
	TextView canUseMoneyText, freezeMoneyText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge);
		statusBarHelper.setTranslucentStatus(true, ChargeActivity.this);

		backButton = (Button) findViewById(R.id.charge_back_button);
		chargeButton = (Button) findViewById(R.id.charge_button);
		amountInput = (EditText) findViewById(R.id.charge_edittext);
		canUseMoneyText = (TextView) findViewById(R.id.charge_can_use_money);
		freezeMoneyText = (TextView) findViewById(R.id.charge_freeze_money);

		backButton.setOnClickListener(new ChargeBackClickListener(this));
		chargeButton.setOnClickListener(new ChargeEmptyClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
	}

	private void refresh() {
	}

	@Override
	public void finish() {
		// getCurrentFocus() can be null when nothing holds focus. The empty catch covers that and
		// any other failure, so super.finish() is always reached.
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.finish();
	}
}
