/*
 * Extends ActionResult with a public CodeBean data field and no accessors.
 */
package com.sj56.hfw.data.models.auth;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class CodeResult extends ActionResult {
    public CodeBean data;
}
