/*
 * Withdrawal form: it binds the amount input, the balance text and the buttons, and sends back,
 * next and send-code clicks to listener classes given this activity. It also sets
 * CashCountdownCallback as the listener of the application-wide timer, the same timer that
 * ForgetActivity sets its own callback on. The check helpers return the literal "成功" on success
 * and a message otherwise.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;

/**
 * 提现Activity
 *
 */
public class CashActivity extends ImmerseStatusBarActivity {
	Button backButton, nextButton, phoneButton;
	EditText amountInput, codeInput;
	TextView moneyText;
	ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_cash);
		statusBarHelper.setTranslucentStatus(true, CashActivity.this);

		backButton = (Button) findViewById(R.id.get_cash_back_button);
		nextButton = (Button) findViewById(R.id.get_cash_next_button);
		phoneButton = (Button) findViewById(R.id.get_cash_phone_button);
		amountInput = (EditText) findViewById(R.id.charge_edittext);
		moneyText = (TextView) findViewById(R.id.get_cash_money);

		backButton.setOnClickListener(new CashBackClickListener(this));
		nextButton.setOnClickListener(new CashEmptyClickListener(this));
		((BaseApplication) getApplication()).getTimer().setListener(
				new CashCountdownCallback(this));
		phoneButton.setOnClickListener(new CashSendCodeClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// refresh runs on every return to the foreground, not only after onCreate.
		refresh();
	}

	private void refresh() {
		
	}

	@Override
	public void finish() {
		// The catch covers a null focus view, so the keyboard-hide attempt can never stop
		// super.finish().
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.finish();
	}

	/**
	 * Checks run in order: null, empty, then pattern. The pattern needs exactly 11 digits,
	 * starting with 1 and a second digit from 3 to 8. "13912345678" passes; "12912345678" and
	 * 10-digit input get the "请输入正确" message.
	 */
	final String checkPhone(String title, String phone) {
		if (phone == null)
			return "请输入" + title;
		if ("".equals(phone))
			return "请输入" + title;
		if (!phone.matches("^[1][3-8]\\d{9}"))
			return "请输入正确" + title;
		return "成功";
	}

	/**
	 * Needs six or more ASCII letters or digits. "abc12" fails, "abc123" passes, and any space or
	 * symbol fails. The failure message does not use title.
	 */
	private String checkPassword(String title, String password) {
		if (password == null)
			return "请输入" + title;
		if ("".equals(password))
			return "请输入" + title;
		if (!password.matches("^[A-Za-z0-9]{6,}$"))
			return "密码为6位以上字母或数字";
		return "成功";
	}

	/**
	 * Rejects only null or ""; a string made only of spaces passes.
	 */
	private String checkNotEmpty(String title, String content) {
		if (content == null)
			return "请输入" + title;
		if ("".equals(content))
			return "请输入" + title;
		return "成功";
	}

}
