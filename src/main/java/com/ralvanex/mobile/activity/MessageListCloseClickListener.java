/*
 * Closes the message list screen when its close button is clicked, by finishing the activity it
 * holds.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class MessageListCloseClickListener implements View.OnClickListener {
  final MessageListActivity activity;

  MessageListCloseClickListener(MessageListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
