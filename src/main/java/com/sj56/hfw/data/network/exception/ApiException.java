/*
 * This IOException subclass carries a readable message, so it can be thrown wherever I/O
 * exceptions are allowed.
 */
package com.sj56.hfw.data.network.exception;

import java.io.IOException;

public class ApiException extends IOException {

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

}
