/*
 * Menu screen for changing the login password and for setting or changing the payment password.
 * The pay row's icon and label are chosen once in onCreate from BaseApplication.isActive(), and
 * each row opens its own listener. When the screen started with request code 1 reports RESULT_OK,
 * this activity passes RESULT_OK up to its own caller and closes.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.StatusBarHelper;

public class SecurityCenterActivity extends ImmerseStatusBarActivity {

	RelativeLayout modifyLoginLayout, modifyPayLayout;
	Button backButton;
	TextView payText;
	View payLogo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.security_center);
		StatusBarHelper.setTranslucentStatus(true, this);

		backButton = (Button) findViewById(R.id.security_center_back_button);
		modifyLoginLayout = (RelativeLayout) findViewById(R.id.security_center_modify_login_password_layout);
		modifyPayLayout = (RelativeLayout) findViewById(R.id.security_center_modify_pay_password_layout);
		payText = (TextView) findViewById(R.id.security_center_modify_pay_password_text);
		payLogo = (View) findViewById(R.id.security_center_modify_pay_password_logo);

		// Chosen only at creation, so a change in isActive while this screen stays open shows only
		// once it is recreated.
		if (BaseApplication.isActive()) {
			payLogo.setBackgroundResource(R.drawable.change_password);
			payText.setText("修改支付密码");
		} else {
			payLogo.setBackgroundResource(R.drawable.set_password);
			payText.setText("设置支付密码");
		}

		// The RelativeLayout rows are made clickable so that taps on them reach the listeners set
		// below.
		modifyLoginLayout.setClickable(true);
		modifyPayLayout.setClickable(true);

		backButton.setOnClickListener(new SecurityFinishClickListener(this));
		modifyLoginLayout.setOnClickListener(new OpenModifyPasswordClickListener(this));
		modifyPayLayout.setOnClickListener(new SetPayPasswordClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Forwards success, so the activity that opened this screen also receives RESULT_OK.
			this.setResult(RESULT_OK);
			finish();
		}
	}

}
