/*
 * Click handler that only dismisses the dialog of the given AlertDialogBuilder and calls nothing
 * back.
 */
package com.ralvanex.mobile.lib;

import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogClickListener implements OnClickListener {
   final AlertDialogBuilder host;

   DismissDialogClickListener(AlertDialogBuilder builder) {
      host = builder;
   }

   @Override
   public void onClick(View view) {
      host.dialog.dismiss();
   }
}
