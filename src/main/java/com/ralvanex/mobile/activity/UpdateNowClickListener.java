/*
 * Click handler for an update prompt. It hands the stored downloadUrl to the system as an
 * ACTION_VIEW Intent, so whichever installed app handles that link opens it.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpdateNowClickListener implements View.OnClickListener {

  final UpdateCheckCallback updateCallback;
  private final String downloadUrl;

  UpdateNowClickListener(UpdateCheckCallback updateCallback, String downloadUrl) {
    this.updateCallback = updateCallback;
    this.downloadUrl = downloadUrl;
  }

  @Override
  public void onClick(View v) {
    updateCallback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
  }

}
