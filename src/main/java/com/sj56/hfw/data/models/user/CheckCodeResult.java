/*
 * Wraps a CheckCodeBody in a public data field. Unlike its sibling result types, it does not
 * extend ActionResult.
 */
package com.sj56.hfw.data.models.user;

public class CheckCodeResult {

    public CheckCodeBody data;

}
