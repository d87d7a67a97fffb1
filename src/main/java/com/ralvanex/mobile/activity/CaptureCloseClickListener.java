/*
 * Closes the scan capture screen when its close button is clicked, by finishing the activity it
 * holds.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class CaptureCloseClickListener implements View.OnClickListener {

  final MipcaActivityCapture activity;

  CaptureCloseClickListener(MipcaActivityCapture activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
