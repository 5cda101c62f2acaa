/*
 * Ten fixed property key names; the array reference is final, but its elements are not.
 */
package com.megvii.lv5;

public class SystemPropertyKeys {

  public static final String[] PROPERTY_KEYS = new String[] {

      "RO_SECURE", "RO_HARDWARE", "RO_BUILD_FLAVOR", "RO_BUILD_TAGS", "RO_BUILD_TYPE", "RO_PRODUCT_MODEL",

      "RO_PRODUCT_MANUFACTURER", "RO_PRODUCT_BOARD", "RO_BOARD_PLATFORM", "GSM_VERSION_BASEBAND"

  };
}
