/*
 * Closes the login screen when its close button is clicked, without sending any request.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class LoginCloseClickListener implements View.OnClickListener {

  final LoginActivity activity;

  LoginCloseClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
