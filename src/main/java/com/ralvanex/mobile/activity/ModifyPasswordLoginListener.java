/*
 * Click handler that opens LoginActivity through parent.changeClick.activity, which serves as both
 * the Intent's Context and the launcher; that activity is not finished.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class ModifyPasswordLoginListener implements View.OnClickListener {

  final ModifyPasswordCallback parent;

  ModifyPasswordLoginListener(ModifyPasswordCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(parent.changeClick.activity, LoginActivity.class);
    parent.changeClick.activity.startActivity(intent);
  }

}
