/*
 * Opens the download URL with ACTION_VIEW, so the system picks an app to show it, then ends the
 * activity.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ForceUpdateClickListener implements View.OnClickListener {

  final UpdateCheckCallback updateCallback;
  private final String downloadUrl;

  ForceUpdateClickListener(UpdateCheckCallback updateCallback, String downloadUrl) {
    this.updateCallback = updateCallback;
    this.downloadUrl = downloadUrl;
  }

  @Override
  public void onClick(View v) {
    // Uri.parse does not check the URL; if no app handles it, startActivity throws
    // ActivityNotFoundException before finish runs.
    updateCallback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    // This version may not go on, so the app closes once the download has been opened.
    updateCallback.activity.finish();
  }

}
