package com.sj56.hfw;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.sj56.hfw";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "mi";

  public static final int VERSION_CODE = 512;

  public static final String VERSION_NAME = "5.12";

  // Fields from product flavor: mi
  public static final String hhmini = "<HH_MINI_PROGRAM_ID>";

  public static final String zpmini = "<ZP_MINI_PROGRAM_ID>";
}
