/*
 * Serializable bean that declares no fields or methods.
 */
package com.sj56.hfw.data.models.user;

import java.io.Serializable;

public class LogActionParamsBean implements Serializable {
}
