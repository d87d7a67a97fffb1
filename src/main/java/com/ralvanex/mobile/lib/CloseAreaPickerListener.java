/*
 * Close-button handler that closes the picker's database and dismisses its dialog without
 * reporting any choice.
 */
package com.ralvanex.mobile.lib;

import android.view.View;
import android.view.View.OnClickListener;

class CloseAreaPickerListener implements OnClickListener {
   final AreaPickerDialog host;

   CloseAreaPickerListener(AreaPickerDialog picker) {
      host = picker;
   }

   @Override
   public void onClick(View view) {
      host.database.close();
      host.dialog.dismiss();
   }
}
