/*
 * Handles the cancel button of the network-lost dialog. Clicking it takes no action of its own.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class CancelNetworkClickListener implements View.OnClickListener {

  final NetworkStateReceiver receiver;

  CancelNetworkClickListener(NetworkStateReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public void onClick(View v) {
    // do nothing
  }

}
