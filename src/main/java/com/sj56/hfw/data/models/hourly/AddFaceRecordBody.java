/*
 * Serializable body with no fields, so an instance carries no data at all.
 */
package com.sj56.hfw.data.models.hourly;

import java.io.Serializable;

public class AddFaceRecordBody implements Serializable {
}
