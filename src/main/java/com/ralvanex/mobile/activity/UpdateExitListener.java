/*
 * Finishes the launch screen when the mandatory update dialog is cancelled, so declining the
 * required update ends the launch instead of continuing it.
 */
package com.ralvanex.mobile.activity;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class UpdateExitListener implements AlertDialogBuilder.DialogListener {

  final UpdateCheckCallback updateCallback;

  UpdateExitListener(UpdateCheckCallback updateCallback) {
    this.updateCallback = updateCallback;
  }

  @Override
  public void onCancel() {
    updateCallback.activity.finish();
  }

}
