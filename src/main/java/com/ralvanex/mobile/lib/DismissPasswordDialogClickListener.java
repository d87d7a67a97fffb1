/*
 * Click handler that only dismisses the PasswordDialogBuilder's dialog; show() uses it for the
 * default button when no button was set.
 */
package com.ralvanex.mobile.lib;

import android.view.View;
import android.view.View.OnClickListener;

class DismissPasswordDialogClickListener implements OnClickListener {
   final PasswordDialogBuilder host;

   DismissPasswordDialogClickListener(PasswordDialogBuilder builder) {
      host = builder;
   }

   @Override
   public void onClick(View view) {
      host.dialog.dismiss();
   }
}
