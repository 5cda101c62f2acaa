/*
 * An exception built from an ErrorInfo, whose message comes unchanged from BaseException.
 */
package com.megvii.lv5;

public class ErrorException extends BaseException {

  public ErrorException(ErrorInfo errorInfo) {
    super(errorInfo);
  }

  @Override
  public String getMessage() {
    return super.getMessage();
  }

}
