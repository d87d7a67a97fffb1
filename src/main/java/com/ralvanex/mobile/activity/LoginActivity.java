/*
 * Login screen with username and password fields and links to password recovery and registration.
 * initViews finds the views and gives each click listener this activity, which lets the listeners
 * read the fields and call check. check turns an empty input into a prompt message. Any activity
 * started from here for a result that returns RESULT_OK closes the login screen as well.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.lib.StatusBarHelper;

public class LoginActivity extends ImmerseStatusBarActivity
{
    Button backButton;
    Button loginButton;
    TextView forgetPasswordView;
    TextView registerView;
    EditText usernameEdit;
    EditText passwordEdit;

	ProgressDialog progressDialog;
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.login);
        StatusBarHelper.setTranslucentStatus(true, this);
        initViews();
    }
    
    /**
     * Must run after setContentView, since findViewById returns null until the layout is set.
     */
    protected void initViews()
    {
        backButton = (Button) this.findViewById(R.id.login_back_button);
        loginButton = (Button) this.findViewById(R.id.login_button);
        forgetPasswordView = (TextView) this.findViewById(R.id.login_forget_password_textview);
        registerView = (TextView) this.findViewById(R.id.login_register_textview);
        usernameEdit = (EditText) this.findViewById(R.id.login_username_edittext);
        passwordEdit = (EditText) this.findViewById(R.id.login_password_edittext);
        backButton.setOnClickListener(new LoginCloseClickListener(this));
        forgetPasswordView.setOnClickListener(new OpenForgetClickListener(this));
        registerView.setOnClickListener(new RegisterClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
    }
    
    /**
     * Returns "请输入" followed by name when values is null or empty, and the fixed success string
     * otherwise. For example, check(label, "") gives the prompt and check(label, "abc") gives the
     * success string.
     */
    final String check(String name, String values)
    {
        return (values == null)  ? ("请输入" + name)
                : ("".equals(values)) ? ("请输入" + name) : "成功";
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes this screen, and requestCode is not checked. Cancelled or other
        // results leave the login screen open.
        if (resultCode == Activity.RESULT_OK)
        {
            finish();
        }
    }
    
    @Override
  	public void finish() {
  		try {
  			InputMethodManager imm = (InputMethodManager) getSystemService(
  					Context.INPUT_METHOD_SERVICE);
  			// getCurrentFocus returns null when no view has focus, and the exception that follows
  			// is swallowed so super.finish still runs.
  			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  		} catch (Exception e) {

  		}
  		super.finish();
  	}
}
