/*
 * Extends ActionResult with a public VersionData field and no accessors.
 */
package com.sj56.hfw.data.models.auth;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class VersionResult extends ActionResult {
    public VersionData data;
}
