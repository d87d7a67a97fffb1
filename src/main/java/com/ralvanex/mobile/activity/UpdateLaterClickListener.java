/*
 * Continues the normal launch through delayedStart when the user picks the later option on the
 * optional update dialog.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class UpdateLaterClickListener implements View.OnClickListener {

  final UpdateCheckCallback updateCallback;

  UpdateLaterClickListener(UpdateCheckCallback updateCallback) {
    this.updateCallback = updateCallback;
  }

  @Override
  public void onClick(View v) {
    updateCallback.activity.delayedStart();
  }

}
