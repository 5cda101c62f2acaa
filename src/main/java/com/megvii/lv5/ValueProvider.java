/*
 * A single-method interface for anything that supplies an int value.
 */
package com.megvii.lv5;

public interface ValueProvider {

  int getValue();

}
