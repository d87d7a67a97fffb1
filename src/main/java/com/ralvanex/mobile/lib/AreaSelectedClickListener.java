/*
 * Finish-button handler: passes the picker's six current selection fields to the caller's
 * listener, then closes the picker's database and dismisses its dialog, so the callback runs while
 * the dialog is still shown.
 */
package com.ralvanex.mobile.lib;

import android.view.View;
import android.view.View.OnClickListener;

class AreaSelectedClickListener implements OnClickListener {
   final AreaPickerDialog host;
   private final AreaPickerDialog.OnAreaSelectedListener listener;

   AreaSelectedClickListener(AreaPickerDialog picker, AreaPickerDialog.OnAreaSelectedListener selectedListener) {
      host = picker;
      listener = selectedListener;
   }

   @Override
   public void onClick(View v) {
      listener.onAreaSelected(v, host.provinceId, host.provinceName,
              host.cityId, host.cityName, host.districtId, host.districtName);
      host.database.close();
      host.dialog.dismiss();
   }
}
