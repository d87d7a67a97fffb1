/*
 * Timer task that calls focusPasswordInput on its builder; PasswordDialogBuilder.show() schedules
 * it 200 ms after the dialog appears.
 */
package com.ralvanex.mobile.lib;

import java.util.TimerTask;

class FocusEditTextTask extends TimerTask {
   final PasswordDialogBuilder host;

   FocusEditTextTask(PasswordDialogBuilder builder) {
      host = builder;
   }

   @Override
   public void run() {
      host.focusPasswordInput();
   }
}
