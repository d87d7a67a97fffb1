package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class ReloginClickListener implements View.OnClickListener {

  final ModifyPasswordCallback parent;

  ReloginClickListener(ModifyPasswordCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(parent.changeClick.activity, LoginActivity.class);
    parent.changeClick.activity.startActivity(intent);
  }

}
