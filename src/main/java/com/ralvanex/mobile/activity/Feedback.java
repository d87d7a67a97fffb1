/*
 * Feedback screen with a content input, a submit button and a call button. All three clicks go to
 * listener classes given this activity, and finish hides the soft keyboard before closing.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ralvanex.mobile.R;

/**
 * 意见反馈Activity
 * <p>
 */
public class Feedback extends ImmerseStatusBarActivity {

	private final String serviceNumber = "4000000000";
	Button commitButton, backButton, callButton;
	EditText contentInput;
	ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		statusBarHelper.setTranslucentStatus(true, Feedback.this);

		commitButton = (Button) findViewById(R.id.feedback_commit_button);
		backButton = (Button) findViewById(R.id.feedback_back_button);
		callButton = (Button) findViewById(R.id.feedback_call_button);
		contentInput = (EditText) findViewById(R.id.feedback_content_edittext);

		backButton.setOnClickListener(new FeedbackBackClickListener(this));
		callButton.setOnClickListener(new FeedbackCallClickListener(this));
		commitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
	}

	@Override
	public void finish() {
		// A null focus view throws inside the try and is swallowed, so the screen always closes
		// even when no input holds focus.
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.finish();
	}

}
