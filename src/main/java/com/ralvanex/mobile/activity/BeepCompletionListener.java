/*
 * Used as a MediaPlayer completion listener. The activity reference is kept, but only the player
 * passed in is touched.
 */
package com.ralvanex.mobile.activity;

import android.media.MediaPlayer;

/**
 * When the beep has finished playing, rewind to queue up another one.
 */
class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

  final MipcaActivityCapture activity;

  BeepCompletionListener(MipcaActivityCapture activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    mp.seekTo(0);
  }
}
