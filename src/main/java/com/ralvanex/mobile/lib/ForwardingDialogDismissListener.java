/*
 * Click handler that first runs the caller's listener and then dismisses the AlertDialogBuilder's
 * dialog, so the callback runs while the dialog is still shown.
 */
package com.ralvanex.mobile.lib;

import android.view.View;
import android.view.View.OnClickListener;

class ForwardingDialogDismissListener implements OnClickListener {
   private final OnClickListener listener;
   final AlertDialogBuilder      host;

   ForwardingDialogDismissListener(AlertDialogBuilder builder, OnClickListener clickListener) {
      host = builder;
      listener = clickListener;
   }

   @Override
   public void onClick(View view) {
      listener.onClick(view);
      host.dialog.dismiss();
   }
}
