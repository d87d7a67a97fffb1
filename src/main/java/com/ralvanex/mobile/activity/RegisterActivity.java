/*
 * Registration screen with two step layouts, an agreement checkbox and a code-sending button. The
 * layout's widgets get separate listener objects that receive this activity, and a countdown
 * listener is attached to the application's timer. The check methods return the literal "成功" when
 * the input is valid and otherwise return a message built from the field name, so a caller can
 * detect success only by that exact string. finish hides the soft keyboard before closing.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.StatusBarHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类名称：RegisterActivity
 * 包名：com.ralvanex.mobile.activity
 * 显示注册界面
 */
public class RegisterActivity extends ImmerseStatusBarActivity {
	Button backButton;
	Button registerButton;
	Button nextButton;
	Button validationCodeButton;
	EditText usernameEdit;
	EditText phoneEdit;
	EditText validationCodeEdit;
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	ProgressDialog progressDialog;
	LinearLayout step1Layout;
	LinearLayout step2Layout;
	TextView agreementText;
	CheckBox agreementCheckBox;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 设置显示布局 */
		setContentView(R.layout.register);
		StatusBarHelper.setTranslucentStatus(true, this);
		// Called after setContentView, which it depends on because every lookup searches the
		// layout just set.
		initViews();
	}

	protected void initViews() {
		/** 实例化组件对象 */
		backButton = (Button) findViewById(R.id.register_back_button);
		registerButton = (Button) findViewById(R.id.register_button);
		nextButton = (Button) findViewById(R.id.register_next_button);
		validationCodeButton = (Button) findViewById(R.id.register_validationcode_button);
		usernameEdit = (EditText) findViewById(R.id.register_username_edittext);
		phoneEdit = (EditText) findViewById(R.id.register_phone_edittext);
		validationCodeEdit = (EditText) findViewById(R.id.register_validationcode_edittext);
		passwordEdit = (EditText) findViewById(R.id.register_password_edittext);
		confirmPasswordEdit = (EditText) findViewById(R.id.register_confirm_password_edittext);
		step1Layout = (LinearLayout) findViewById(R.id.register_step_1);
		step2Layout = (LinearLayout) findViewById(R.id.register_step_2);
		agreementCheckBox = (CheckBox) findViewById(R.id.register_checkbox);
		agreementText = (TextView) findViewById(R.id.register_text);
		
		/** 设置单击状态 */
		agreementText.setOnClickListener(new RegisterPrivacyClickListener(this));
		backButton.setOnClickListener(new RegisterBackClickListener(this));
		((BaseApplication)this.getApplication()).getTimer().setListener(new RegisterCountdownListener(this));
		validationCodeButton.setOnClickListener(new RegisterSendCodeClickListener(this));
		nextButton.setOnClickListener(new RegisterVerifyCodeClickListener(this));
		registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
	}
	
	/**
	 * 检查用户名是否合法
	 */
	final String checkUsername(String name, String value) {
		// Null and empty input both give the same prompt, built from name.
		if (value == null) {
			return "请输入" + name;
		}
		if ("".equals(value)) {
			return "请输入" + name;
		}
		/** 验证用户名正则表达式 */
		Pattern pattern = Pattern.compile("^([0-9_a-zA-Z\u4e00-\u9fa5/]*[a-zA-Z\u4e00-\u9fa5/]{1,}[0-9_a-zA-Z\u4e00-\u9fa5/]*)$");
		/** 判断输入用户名是否能匹配正则表达式 */
		Matcher matcher = pattern.matcher(value);
		// The anchors make find cover the whole value. Length counts chars, so "a" is too short
		// and a 16-character name is too long.
		if (!(matcher.find() && value.length() >= 2 && value.length() <= 15)) {
			return "用户名只能包含2-15位中文、数字、字母以及下划线,并且不能全为数字和下划线";
		}
		return "成功";
	}
	
	/**
	 * 检查手机号是否合法
	 */
	final String checkPhone(String name, String value) {
		if (value == null) {
			return "请输入" + name;
		}
		if ("".equals(value)) {
			return "请输入" + name;
		}
		/** 验证手机号表示式 */
		if (!value.matches("^[1][3-8]\\d{9}")) {
			return "请输入正确" + name;
		}
		return "成功";
	}

	/**
	 * 检查密码
	 */
	final String checkPassword(String name, String value) {
		if (value == null) {
			return "请输入" + name;
		}
		if ("".equals(value)) {
			return "请输入" + name;
		}
		/** 验证密码表达式 */
		if (!value.matches("^[A-Za-z0-9]{6,}$")) {
			return "密码为6位以上字母或数字";
		}
		return "成功";
	}

	/**
	 * Rejects only null or empty input; the content itself is not checked.
	 */
	final String checkRequired(String name, String parameter) {
		if (parameter == null) {
			return "请输入" + name;
		}
		if ("".equals(parameter)) {
			return "请输入" + name;
		}
		return "成功";
	}
	
	private String checkNotEmpty(String name, String parameter) {
		if (parameter == null) {
			return "请输入" + name;
		}
		if ("".equals(parameter)) {
			return "请输入" + name;
		}
		return "成功";
	}
	
	@Override
	public void finish() {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
			// getCurrentFocus may be null; the empty catch lets super.finish run regardless.
			inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.finish();
	}
}
