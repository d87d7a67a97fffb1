/*
 * Two-step form for setting the payment password: a phone number and SMS code step, then a
 * password and confirmation step, held in step1Layout and step2Layout. initViews binds the views
 * and hands this activity to listener classes that send the code, verify it and submit. It also
 * registers a countdown callback on the timer held by the application object. The check methods
 * are plain validators that return either a prompt string or the success marker 成功, so callers
 * must compare the result against that exact string.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.StatusBarHelper;

public class SetPayPasswordActivity extends ImmerseStatusBarActivity {

	Button commitButton, codeButton, backButton,
			nextButton;
	EditText phoneEdit, codeEdit, passwordEdit,
			confirmEdit;
	LinearLayout step1Layout,
			step2Layout;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_pay_password);
		StatusBarHelper.setTranslucentStatus(true, this);
		initViews();
	}

	protected void initViews() {
		backButton = (Button) findViewById(R.id.set_pay_password_back_button);
		commitButton = (Button) findViewById(R.id.set_pay_password_commit_button);
		nextButton = (Button) findViewById(R.id.set_pay_password_next_button);
		codeButton = (Button) findViewById(R.id.set_pay_password_validationcode_button);
		phoneEdit = (EditText) findViewById(R.id.set_pay_password_phone_edittext);
		codeEdit = (EditText) findViewById(R.id.set_pay_password_validationcode_edittext);
		passwordEdit = (EditText) findViewById(R.id.set_pay_password_password_edittext);
		confirmEdit = (EditText) findViewById(R.id.set_pay_password_confirm_password_edittext);
		step1Layout = (LinearLayout) findViewById(R.id.set_pay_password_step_1);
		step2Layout = (LinearLayout) findViewById(R.id.set_pay_password_step_2);

		backButton.setOnClickListener(new PayPasswordFinishClickListener(this));
		nextButton.setOnClickListener(new VerifyCodeClickListener(this));
		((BaseApplication) getApplication()).getTimer()
				.setListener(new PayPasswordCountdownCallback(this));
		codeButton.setOnClickListener(new SendCodeClickListener(this));
		commitButton.setOnClickListener(new SubmitPayPasswordClickListener(this));
	}

	/**
	 * Returns a prompt built from property for null or empty input, and a different prompt for a
	 * number that fails the pattern.
	 */
	final String checkPhone(String property, String value) {
		if (value == null) {
			return "请输入" + property;
		} else {
			if ("".equals(value)) {
				return "请输入" + property;
			} else {
				// Accepts exactly 11 digits starting with 1 whose second digit is 3 to 8. For
				// example 13912345678 passes, while 12912345678 and 1391234567 fail, because
				// matches needs the whole string to fit.
				if (!value.matches("^[1][3-8]\\d{9}"))
					return "请输入正确" + property;
				else
					return "成功";
			}
		}
	}

	final String checkPassword(String property, String value) {
		if (value == null) {
			return "请输入" + property;
		} else {
			if ("".equals(value)) {
				return "请输入" + property;
			} else {
				// Needs at least six ASCII letters or digits: abc123 passes, abc12 and abc-123
				// fail.
				if (!value.matches("^[A-Za-z0-9]{6,}$"))
					return "密码为6位以上字母或数字";
				else
					return "成功";
			}
		}
	}

	/**
	 * Checks presence only; any non-empty value passes, including one made only of spaces.
	 */
	final String checkRequired(String property, String value) {
		if (value == null) {
			return "请输入" + property;
		} else {
			if ("".equals(value)) {
				return "请输入" + property;
			} else {
				return "成功";
			}
		}
	}

	@Override
	public void finish() {
		// Hides the soft keyboard before closing; any error, such as there being no focused view,
		// is ignored.
		try {
			InputMethodManager service = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			service.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
		super.finish();
	}

}
