package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class ForgetPasswordClickListener2 implements View.OnClickListener {

  final LoginActivity activity;

  ForgetPasswordClickListener2(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, ForgetActivity.class);
    activity.startActivity(intent);
  }

}
