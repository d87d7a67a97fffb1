/*
 * Continues the normal launch through delayedStart when the optional update dialog is cancelled
 * instead of answered.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class UpdateSkipListener implements AlertDialogBuilder.DialogListener {

  final UpdateCheckCallback updateCallback;

  UpdateSkipListener(UpdateCheckCallback updateCallback) {
    this.updateCallback = updateCallback;
  }

  @Override
  public void onCancel() {
    updateCallback.activity.delayedStart();
  }

}
