/*
 * Positive-button handler of the password dialog. It stores the trimmed input in the builder's
 * password field, and only when that text is not empty does it pass it to the listener and
 * dismiss. Empty input or input of only spaces leaves the dialog open.
 */
package com.ralvanex.mobile.lib;

import android.view.View;
import android.view.View.OnClickListener;

class PasswordConfirmClickListener implements OnClickListener {
   private final PasswordDialogBuilder.OnPasswordConfirmListener listener;
   final PasswordDialogBuilder                                   host;

   PasswordConfirmClickListener(PasswordDialogBuilder builder, PasswordDialogBuilder.OnPasswordConfirmListener confirmListener) {
      host = builder;
      listener = confirmListener;
   }

   @Override
   public void onClick(View view) {
      host.password = host.passwordEdit.getText().toString().trim();
      if ((host.password != null) && !("".equals(host.password))) {
         listener.onConfirm(view, host.password);
         host.dialog.dismiss();
      }
   }
}
