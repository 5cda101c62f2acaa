/*
 * Empty serialisable class with no fields, so instances carry no data.
 */
package com.sj56.hfw.data.models.auth;

import java.io.Serializable;

public class CodeBean implements Serializable {
}
