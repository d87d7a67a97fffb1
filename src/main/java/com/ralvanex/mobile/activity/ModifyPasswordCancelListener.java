/*
 * Click handler built with a ModifyPasswordCallback; its click performs no action and changes no
 * state.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ModifyPasswordCancelListener implements View.OnClickListener {

  final ModifyPasswordCallback parent;

  ModifyPasswordCancelListener(ModifyPasswordCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View v) {
    // do nothing
  }
}
