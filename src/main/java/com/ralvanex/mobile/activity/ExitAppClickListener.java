/*
 * Quits the main frame screen from the network-lost dialog by finishing the activity held by the
 * receiver.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ExitAppClickListener implements View.OnClickListener {

  final NetworkStateReceiver receiver;

  ExitAppClickListener(NetworkStateReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public void onClick(View v) {
    receiver.activity.finish();
  }

}
