/*
 * Switches the camera flash between torch and off on each click. The activity's flashOn field
 * records the current state, and the button label is updated to match.
 */
package com.ralvanex.mobile.activity;

import android.hardware.Camera;
import android.view.View;

import camera.CameraManager;

class FlashToggleClickListener implements View.OnClickListener {

  final MipcaActivityCapture activity;

  FlashToggleClickListener(MipcaActivityCapture activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    if (!(activity.flashOn)) {
      activity.flashlightButton.setText("关灯");
      // The camera is fetched from the CameraManager singleton on every click rather than cached,
      // and is stored back on the activity.
      activity.camera = CameraManager.get().getCamera();
      Camera.Parameters p = activity.camera.getParameters();
      p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
      activity.camera.setParameters(p);
      activity.flashOn = true;
      return;
    }
    activity.flashlightButton.setText("开灯");
    activity.camera = CameraManager.get().getCamera();
    Camera.Parameters p = activity.camera.getParameters();
    p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    activity.camera.setParameters(p);
    activity.flashOn = false;
  }

}
