/*
 * Static logging methods for exceptions, throwables and messages at error, info, verbose, warn,
 * debug and wtf levels. Every method body is empty, so each call does nothing and callers can pass
 * any value, including null.
 */
package com.ralvanex.mobile.lib;

public class LogUtil {
   private final static boolean debugEnabled	= false;

   public static void logException(Exception exception) {
   }

   public static void logError(String tag, String message) {
   }
   
   public static void logThrowable(String tag, Throwable throwable) {
   }
   
   public static void logInfo(String tag, String message) {
   }
   
   public static void logInfoThrowable(String tag, String message, Throwable throwable) {
   }
   
   public static void logVerbose(String tag, String message) {
   }
   
   public static void logVerboseException(String tag, String message, Exception exception) {
   }
   
   public static void logVerboseThrowable(String tag, String message, Throwable throwable) {
   }
   
   public static void logWarn(String tag, String message) {
   }
   
   public static void logDebug(String tag, String message) {
   }
   
   public static void logWtf(String tag, String message) {
   }
}
