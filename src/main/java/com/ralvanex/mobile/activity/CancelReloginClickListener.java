package com.ralvanex.mobile.activity;

import android.view.View;

class CancelReloginClickListener implements View.OnClickListener {

  final ModifyPasswordCallback parent;

  CancelReloginClickListener(ModifyPasswordCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View v) {
    // do nothing
  }
}
