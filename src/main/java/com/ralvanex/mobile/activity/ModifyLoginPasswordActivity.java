/*
 * Password-change screen. initViews binds the three password fields and attaches listeners to the
 * back and commit buttons. validatePassword checks one entry, and finish hides the soft keyboard
 * before closing.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ralvanex.mobile.R;

public class ModifyLoginPasswordActivity extends ImmerseStatusBarActivity {

	Button commitButton;
	Button backButton;

	ProgressDialog progressDialog;

	EditText oldPasswordEdit;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_login_password);
		statusBarHelper.setStatusBarTintEnabled(true, this);
		initViews();
	}

	protected void initViews() {
		backButton = (Button) findViewById(R.id.modify_login_password_back_button);
		commitButton = (Button) findViewById(R.id.modify_login_password_commit_button);
		oldPasswordEdit = (EditText) findViewById(R.id.modify_login_password_old_edittext);
		newPasswordEdit = (EditText) findViewById(R.id.modify_login_password_new_edittext);
		confirmPasswordEdit = (EditText) findViewById(R.id.modify_login_password_confirm_edittext);

		backButton.setOnClickListener(new ModifyPasswordCloseClickListener(this));

		commitButton.setOnClickListener(new ModifyPasswordClickListener(this));
	}

	/**
	 * Always returns a message. For null or empty input it returns the prompt with the field name,
	 * for a failed regex the format hint, and otherwise a fixed success string. The regex needs
	 * six or more ASCII letters or digits: "abc12" fails on length, "abc12!" fails on the "!", and
	 * "abc123" passes.
	 */
	final String validatePassword(String name, String passwordString) {
		if (passwordString == null) {
			return "请输入" + name;
		} else if ("".equals(passwordString)) {
			return "请输入" + name;
		} else if (!passwordString.matches("^[A-Za-z0-9]{6,}$")) {
			return "密码为6位以上字母或数字";
		}
		return "成功";
	}

	@Override
	public void finish() {
		// getCurrentFocus returns null when no view has focus. The empty catch absorbs that and
		// any other failure, so super.finish always runs.
		try {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.finish();
	}
}
