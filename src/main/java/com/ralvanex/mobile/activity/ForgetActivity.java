/*
 * Two-step password reset: step1Layout holds the phone and code section, and step2Layout holds the
 * new-password section. The next, send-code and commit buttons go to listener classes given this
 * activity. The check helpers return the literal "成功" on success and otherwise a prompt built from
 * the field title.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;

/**
 * 忘记密码Activity
 * <p/>
 */
public class ForgetActivity extends ImmerseStatusBarActivity {
    Button backButton, commitButton, nextButton, validationCodeButton;
    EditText phoneInput, validationCodeInput, confirmPasswordInput, passwordInput;
    ProgressDialog loadingDialog;
    LinearLayout step1Layout, step2Layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget);
        statusBarHelper.setTranslucentStatus(true, ForgetActivity.this);
        initViews();
    }

    /**
     * Called from onCreate after setContentView, which must come first; otherwise every
     * findViewById here returns null.
     */
    protected void initViews() {
        backButton = (Button) findViewById(R.id.forget_back_button);
        commitButton = (Button) findViewById(R.id.forget_commit_button);
        nextButton = (Button) findViewById(R.id.forget_next_button);
        validationCodeButton = (Button) findViewById(R.id.forget_validationcode_button);
        phoneInput = (EditText) findViewById(R.id.forget_phone_edittext);
        validationCodeInput = (EditText) findViewById(R.id.forget_validationcode_edittext);
        passwordInput = (EditText) findViewById(R.id.forget_password_edittext);
        confirmPasswordInput = (EditText) findViewById(R.id.forget_confirm_password_edittext);
        step1Layout = (LinearLayout) findViewById(R.id.forget_step1);
        step2Layout = (LinearLayout) findViewById(R.id.forget_step2);

        nextButton.setOnClickListener(new ForgetVerifyClickListener(this));
        backButton.setOnClickListener(new ForgetBackClickListener(this));
        ((BaseApplication) getApplication()).getTimer().setListener(new ForgetCountdownCallback(this));
        validationCodeButton.setOnClickListener(new ForgetSendCodeClickListener(this));
        commitButton.setOnClickListener(new ForgetPasswordClickListener(this));
    }

    /**
     * Example with title "phone": null or "" returns "请输入phone", "13812345678" returns "成功", and
     * "02012345678" fails because it must be exactly 11 digits with 1 first and 3–8 second.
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
     * Passwords need six or more ASCII letters or digits. On a pattern failure the message is
     * fixed and does not include title.
     */
    final String checkPassword(String title, String password) {
        if (password == null)
            return "请输入" + title;
        if ("".equals(password))
            return "请输入" + title;
        if (!password.matches("^[A-Za-z0-9]{6,}$"))
            return "密码为6位以上字母或数字";
        return "成功";
    }

    /**
     * Only null and "" fail; whitespace-only content returns "成功".
     */
    final String checkNotEmpty(String title, String content) {
        if (content == null)
            return "请输入" + title;
        if ("".equals(content))
            return "请输入" + title;
        return "成功";
    }

}
