/*
 * Static logging helper with level-named methods that take a tag and message, plus a process-wide
 * switch that stores whether printing is enabled.
 */
package com.cn.solvetec.clouddecodingsdk.utils.np;

public class TMKeyLog {
  private static int outputLogLevel;

  public static void setPrintLog(boolean isPrint) {
    // True maps to level 1 and false to 0; the field is static, so one call affects every caller.
    outputLogLevel = isPrint ? 1 : 0;
  }

  public static void v(String TAG, String message) {
  }

  public static void d(String TAG, String message) {
  }

  public static void i(String TAG, String message) {
  }

  public static void i(String TAG, String message, Throwable ex) {
  }

  public static void w(String TAG, String message) {
  }

  public static void e(String TAG, String message) {
  }

  public static void e(String TAG, String message, Throwable ex) {
  }
}
