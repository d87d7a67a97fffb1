/*
 * Click handler held by LoginActivity that starts ForgetActivity from it with a plain Intent
 * carrying no extras; LoginActivity is not finished.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class OpenForgetClickListener implements View.OnClickListener {

  final LoginActivity activity;

  OpenForgetClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, ForgetActivity.class);
    activity.startActivity(intent);
  }

}
