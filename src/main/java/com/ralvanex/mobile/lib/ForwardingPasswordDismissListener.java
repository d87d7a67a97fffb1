/*
 * Click handler for the password dialog's negative button: it runs the caller's listener first and
 * then dismisses the builder's dialog, so the callback runs while the dialog is still shown.
 */
package com.ralvanex.mobile.lib;

import android.view.View;
import android.view.View.OnClickListener;

class ForwardingPasswordDismissListener implements OnClickListener {
   private final OnClickListener listener;
   final PasswordDialogBuilder   host;

   ForwardingPasswordDismissListener(PasswordDialogBuilder builder, OnClickListener clickListener) {
      host = builder;
      listener = clickListener;
   }

   @Override
   public void onClick(View view) {
      listener.onClick(view);
      host.dialog.dismiss();
   }
}
