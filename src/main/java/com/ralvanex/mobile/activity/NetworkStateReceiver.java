/*
 * Watches connectivity broadcasts for the main frame screen. When neither mobile nor wifi is
 * connected, it marks the network as lost and shows a non-cancelable dialog offering to dismiss or
 * quit. When a connection returns after a loss, it sends a custom reconnect broadcast once.
 */
package com.ralvanex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

/**
 * Listen to the switching event of the network
 * 
 */
class NetworkStateReceiver extends BroadcastReceiver {

  final MainFrameActivity activity;

  boolean networkLost;

  NetworkStateReceiver(MainFrameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {

    ConnectivityManager connectivityManager =
        (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    // a device without a mobile or wifi radio reports no info for that type
    if ((mobNetInfo == null || !mobNetInfo.isConnected())
        && (wifiNetInfo == null || !wifiNetInfo.isConnected())) {
      networkLost = true;

      new AlertDialogBuilder(context).build().setCancelable(false).setMessage("您的网络出问题了")
          .setNegativeButton("取消", new CancelNetworkClickListener(this))
          .setPositiveButton("退出", new ExitAppClickListener(this)).show();

    } else {
      // The networkLost flag makes the reconnect broadcast fire only on the first connected event
      // after a loss, not on every connected broadcast.
      if (networkLost) {
        networkLost = false;
        Intent intent2 = new Intent();
        intent2.setAction("android.intent.action.ralvanex_network_connect");
        activity.sendBroadcast(intent2);
      }
    }

  }

}
