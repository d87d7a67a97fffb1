/*
 * Formats Unix timestamps given in seconds, using the default time zone and locale.
 */
package com.ralvanex.mobile.lib;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
   public static String formatDateTime(long timestamp) {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      // Seconds are multiplied by 1000 because Date takes milliseconds.
      return format.format(new Date(timestamp * 1000));
   }

   public static String formatHour(long timestamp) {
      // Returns only the two-digit hour, from 00 to 23.
      SimpleDateFormat format = new SimpleDateFormat("HH");
      return format.format(new Date(timestamp * 1000));
   }
}
