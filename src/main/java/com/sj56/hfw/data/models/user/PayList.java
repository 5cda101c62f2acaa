/*
 * Holds a single public year string with no accessors.
 */
package com.sj56.hfw.data.models.user;

import java.io.Serializable;

public class PayList implements Serializable {
    public String year;
}
