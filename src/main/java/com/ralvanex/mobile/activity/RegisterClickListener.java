/*
 * Opens the registration screen from the login screen with request code 0, so any result comes
 * back to LoginActivity's result handler.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {

  final LoginActivity activity;

  RegisterClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, RegisterActivity.class);
    activity.startActivityForResult(intent, 0);
  }
}
