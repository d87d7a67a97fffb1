/*
 * Closes the change-password screen when its close button is clicked, without submitting the form.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ModifyPasswordCloseClickListener implements View.OnClickListener {

  final ModifyLoginPasswordActivity activity;

  ModifyPasswordCloseClickListener(ModifyLoginPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
